package ac.ooechs.classify;

import ac.essex.gp.cluster.GPClient;
import ac.essex.gp.individuals.Individual;
import ac.essex.gp.interfaces.GPListener;
import ac.ooechs.classify.classifier.Classifier;
import ac.ooechs.classify.classifier.GPClassifier;
import ac.ooechs.classify.classifier.MulticlassGPClassifier;
import ac.ooechs.classify.data.Data;
import ac.ooechs.classify.data.DataStatistics;
import ac.ooechs.classify.gp.GPClassificationProblem;
import ac.ooechs.classify.io.DataReader;
import ac.ooechs.classify.testing.ClassifierTester;
import ac.ooechs.classify.ui.GPStatusBar;

import java.io.IOException;
import java.util.Random;
import java.util.Vector;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Learns a multiclass classifier one class at a time, with one GP run per class on every GP server.
 */
public class SuperClassifier2 extends Thread
{
	/** the GP servers */
	public Vector<GPClient> clients;
	
	/** the runtime of each GP run */
	protected int minutes;
	
	/** the data */
	protected DataReader training, testing;
	
	/** the listener */
	protected SuperClassifierListener listener;
	
	/**
	 * Constructor
	 */
	public SuperClassifier2(int minutes, Vector<GPClient> clients){
		this.minutes = minutes;
		this.clients = clients;
	}
	
	/**
	 * Keeps the readers; the data is read when the run starts
	 */
	public void setData(DataReader training, DataReader testing){
		this.training = training;
		this.testing = testing;
	}
	
	public void setListener(SuperClassifierListener listener){
		this.listener = listener;
	}
	
	/**
	 * Runs on this thread and needs setListener and setData first, since the listener is used
	 * without a null check. Classes are learned in ascending order of class ID. A read error or a
	 * failed GP run calls onError and ends the run without onFinished.
	 */
	public void run(){
		listener.onInitialise();
		Vector<Data> trainingData, testingData;
		try {
			trainingData = training.getData();
			testingData = testing.getData();
		} catch (IOException e) {
			listener.onError(e.getMessage());
			return;
		}
		
		MulticlassGPClassifier classifier = new MulticlassGPClassifier();
		Random seeds = new Random();
		// The order matters: each class zeroes the weights of the points it claims, and the
		// classes after it see that change.
		for(int classID : new DataStatistics(trainingData).getClassIDs()){
			// class 0 is the multiclass classifier's default class
			if(classID == 0) continue;
			
			// Listener i shows the run on client i, because both vectors are filled in the same
			// index order.
			Vector<Listener> listeners = new Vector<Listener>();
			for(int i=0; i<clients.size(); i++){
				listeners.add(new Listener());
			}
			listener.onStartLearningClass(classID, listeners);
			
			// one run on every client at once
			ExecutorService pool = Executors.newFixedThreadPool(clients.size());
			Vector<Future<Individual>> runs = new Vector<Future<Individual>>();
			for(int i=0; i<clients.size(); i++){
				GPClient client = clients.elementAt(i);
				Listener runListener = listeners.elementAt(i);
				// Each run gets its own seed, so the clients search differently. Minutes become
				// seconds, so 3 minutes gives 180.
				GPClassificationProblem problem = new GPClassificationProblem(classID, minutes * 60, seeds.nextInt(), trainingData, testingData);
				runs.add(pool.submit(() -> client.run(problem, runListener)));
			}
			// Lets the submitted runs finish but takes no more, so the pool's threads end after
			// them.
			pool.shutdown();
			
			Individual best = null;
			try {
				// Waits in client order. A lower Koza fitness is better, and a tie keeps the
				// earlier client. The first failed run ends the whole run, and the results of the
				// other runs are dropped.
				for(Future<Individual> run : runs){
					Individual ind = run.get();
					if(best == null || ind.getKozaFitness() < best.getKozaFitness()) best = ind;
				}
			} catch (ExecutionException e) {
				// The cause is the exception thrown by GPClient.run.
				listener.onError(e.getCause().getMessage());
				return;
			} catch (InterruptedException e) {
				listener.onError(e.getMessage());
				return;
			}
			
			GPClassifier gpClassifier = new GPClassifier(best);
			// Both results score this class alone, not the multiclass classifier.
			listener.onGPRunsComplete(classID, ClassifierTester.test(gpClassifier, trainingData, classID), ClassifierTester.test(gpClassifier, testingData, classID));
			classifier.add(gpClassifier);
			
			// the points this class claims are left out of the later classes' maps
			for(Data d : trainingData){
				// This changes the shared Data objects, so the weight stays 0 for the rest of the
				// run. Testing points are not changed.
				if(gpClassifier.classify(d) > 0) d.weight = 0;
			}
			
			listener.onClassifierUpdated(getPercentageCorrect(classifier, trainingData), getPercentageCorrect(classifier, testingData));
		}
		listener.onFinished();
	}
	
	/**
	 * Returns the percentage (0 to 100) of the points that the classifier gets right
	 */
	protected float getPercentageCorrect(Classifier classifier, Vector<Data> data){
		int correct = 0;
		for(Data d : data){
			if(classifier.classify(d) == d.classID) correct++;
		}
		// For example, 45 right out of 60 gives 75.0. An empty vector gives NaN, because the float
		// division is 0/0.
		return correct * 100f / data.size();
	}
	
	/**
	 * Shows the progress of one GP run on a status bar
	 */
	public static class Listener implements GPListener
	{
		/** the status bar */
		protected GPStatusBar bar;
		
		/**
		 * Must be called before the run's first generation ends, because onGenerationEnd uses bar
		 * without a null check.
		 */
		public void setProgressBar(GPStatusBar bar){
			this.bar = bar;
		}
		
		public void onGenerationEnd(int generation, double bestFitness, int popSize){
			bar.update(generation, bestFitness, popSize);
		}
	}
}
