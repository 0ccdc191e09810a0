/*
 * Defines a one-versus-rest GP problem for a single class ID. initialise registers arithmetic
 * nodes, constants and one feature terminal per column. evaluate runs each program over the
 * weighted training points, builds a BetterDRS map from output to class, and scores it by summed
 * per-class error rates. The map is stored on the individual, where GPClassifier later reads it
 * through getPCM.
 */
package ac.ooechs.classify.gp;

import ac.essex.gp.Evolve;
import ac.essex.gp.individuals.Individual;
import ac.essex.gp.multiclass.BetterDRS;
import ac.essex.gp.multiclass.CachedOutput;
import ac.essex.gp.nodes.Add;
import ac.essex.gp.nodes.Div;
import ac.essex.gp.nodes.Max;
import ac.essex.gp.nodes.Mean;
import ac.essex.gp.nodes.Min;
import ac.essex.gp.nodes.Mul;
import ac.essex.gp.nodes.PercentDiff;
import ac.essex.gp.nodes.Sub;
import ac.essex.gp.nodes.ercs.PercentageERC;
import ac.essex.gp.nodes.ercs.SmallDoubleERC;
import ac.essex.gp.nodes.ercs.SmallIntERC;
import ac.essex.gp.nodes.ercs.TinyDoubleERC;
import ac.essex.gp.nodes.math.Exp;
import ac.essex.gp.nodes.math.Log;
import ac.essex.gp.params.GPParams;
import ac.essex.gp.problems.DataStack;
import ac.essex.gp.problems.Problem;
import ac.ooechs.classify.data.Data;

import java.util.Vector;

public class GPClassificationProblem extends Problem
{
	/** the class ID */
	protected int classID;
	
	/** the training data */
	protected Vector<Data> trainingData;
	
	/** the testing data */
	protected Vector<Data> testingData;
	
	
	/**
	 * The maximum time to run
	 */
	protected int maxTime;
	
	/** the seed */
	protected int seed;
	
	/**
	 * Constructor
	 */
	public GPClassificationProblem(int classID, int maxTime, int seed, Vector<Data> trainingData, Vector<Data> testingData){
		this.classID = classID;
		this.seed = seed;
		this.trainingData = trainingData;
		this.testingData = testingData;
		this.maxTime = maxTime;
	}
	
	public String getName()
	{
		return "GP Classification Problem, Class " + classID;
	}

	public void initialise(Evolve e, GPParams params)
	{
		e.setSeed(seed);
		
		params.registerNode(new Add());
		params.registerNode(new Mul());
		params.registerNode(new Sub());
		params.registerNode(new Div());
		params.registerNode(new Mean());
		params.registerNode(new PercentDiff());
		params.registerNode(new Log());
		params.registerNode(new Exp());
		params.registerNode(new Max());
		params.registerNode(new Min());
		params.registerNode(new SmallIntERC());
		params.registerNode(new SmallDoubleERC());
		params.registerNode(new TinyDoubleERC());
		params.registerNode(new PercentageERC());
		
		// Column count comes from the first training point, so trainingData must not be empty and
		// every point needs at least this many values.
		int numColumns = trainingData.elementAt(0).getColumnCount();
		for(int i=0; i<numColumns; i++){
			params.registerNode(new DataValueTerminal(i));
		}		
	}

	public void customiseParameters(GPParams params)
	{
		params.setMaxTime(maxTime);
		params.setGenerations(500);
		params.setPopulationSize(500);		
		params.setEliteCount(5);
		params.setTournamentSize(7);
	}
	
	
	/**
	   * Builds a Multiclass classification map
	   * based on the results achieved when running this output
	   * on the training data.  This map can then
	   * be used for later classification
	   */
	  private BetterDRS buildProgramClassificationMap(DataStack data, Individual ind)
	  {
	    BetterDRS pcm = new BetterDRS();
	    
	    for(int i=0; i<trainingData.size(); i++){
	    	Data d = trainingData.elementAt(i);
	    	// Points with zero weight are left out of the map.
	    	if(d.weight != 0.0f){
		    	int classID = getClassID(d);
		    	
		    	// get result
		    	DataValueTerminal.currentValues = d.values;
		    	// Once the run returns, a still-false usesImaging flag means no feature was read,
		    	// and the whole map is abandoned with null.
		    	double result = ind.execute(data);
		    	
				// check for imaging
				if(!data.usesImaging) return null;
				
		    	pcm.addResult(result, classID);
	    	}
	    }
	    
	    pcm.calculateThresholds();
	    return pcm;
	  }

	/**
	 * Relabels to binary: points of this problem's class keep their ID and all others become 0, so
	 * the map sees only two classes.
	 */
	private int getClassID(Data d) {
		if(d.classID == classID)
			return d.classID;
		else
			return 0;
	}

	public void evaluate(Individual ind, DataStack data, Evolve e)
	{
		// get PCM..
		BetterDRS pcm = buildProgramClassificationMap(data, ind);
		
		if(pcm != null){
			// score..
			int TP = 0;
			int TN = 0;
			int FP = 0;
			int FN = 0;
			// Indexed by expected class, which is 0 or classID, so classID must be below 20.
			double[] classMistakes = new double[20];
			double[] classCount = new double[20];
			Vector<CachedOutput> cachedOutput = pcm.getCachedResults();
			for(int i=0; i<cachedOutput.size(); i++){
				CachedOutput output = cachedOutput.elementAt(i);
				int outputClass = pcm.getClassFromOutput(output.rawOutput);
				classCount[output.expectedClass] += 1.0;
				
				// Output 0 means "not this class"; any other output counts as a positive
				// prediction.
				if(outputClass == 0){   // not in this class..
					if(output.expectedClass == 0) TN++;
					else { FN++; classMistakes[output.expectedClass] += 1.0; }
				}
				else {
					// in this class not expected..
					if(output.expectedClass == 0) {FP++; classMistakes[output.expectedClass] += 1.0;}
					else TP++;
				}
			}	
			
			// Fitness is the sum of each present class's error rate, lower being better: 2 of 10
			// negatives wrong (0.2) plus 1 of 5 positives wrong (0.2) gives 0.4.
			double fitness = 0.0;
			for(int i=0; i<classMistakes.length; i++){
				// percentage class count
				if(classCount[i] != 0.0){
					double classFitness = classMistakes[i] / classCount[i];
					fitness += classFitness;
					// A class that is entirely misclassified ends scoring at once with worst
					// fitness, which the fitness set below then keeps.
					if(classFitness == 1.0){ ind.setWorstFitness(); fitness = ind.getKozaFitness(); break; }
				}
			}
			
			ind.setKozaFitness(fitness);
			// Hits count correct predictions of both kinds; mistakes count both kinds of error.
			ind.setHits(TP + TN);
			ind.setMistakes(FP + FN);
			// Cached training outputs are dropped before the map is attached to the individual for
			// later classification.
			pcm.clearCachedResults();
			ind.setPCM(pcm);
		}
		else { ind.setWorstFitness(); }
	}
}
