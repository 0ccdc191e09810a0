/*
 * Runs one evolved program as a classifier: values are placed in static
 * DataValueTerminal.currentValues, the tree executes, and the PCM maps its output, else it is
 * truncated to int.
 */
package ac.ooechs.classify.classifier;

import ac.essex.gp.individuals.Individual;
import ac.essex.gp.problems.DataStack;
import ac.ooechs.classify.gp.DataValueTerminal;

public class GPClassifier extends Classifier
{
	public Individual ind;
	
	public GPClassifier(Individual ind){
		this.ind = ind;
	}
	
	public int classify(double[] values){
		DataValueTerminal.currentValues = values;
		double rawOutput = ind.execute(new DataStack());
		if(ind.getPCM() == null)
			return (int)rawOutput;
		else
			return ind.getPCM().getClassFromOutput(rawOutput);
	}
}
