package ac.ooechs.classify;

import ac.ooechs.classify.testing.ClassifierTestResults;

import java.util.Vector;

/**
 * Is told how a SuperClassifier2 run goes.
 */
public interface SuperClassifierListener
{
	/**
	 * Called in place of onFinished when the data cannot be read or a GP run fails.
	 */
	public void onError(String message);
	
	/**
	 * Every call comes from the SuperClassifier2 thread, and this call comes first.
	 */
	public void onInitialise();
	
	/**
	 * Called before the GP runs for a class start, with one listener per GP client
	 */
	public void onStartLearningClass(int classID, Vector<SuperClassifier2.Listener> listeners);
	
	/**
	 * Called with the test results of the best individual of a class's GP runs
	 */
	public void onGPRunsComplete(int classID, ClassifierTestResults trainingResults, ClassifierTestResults testingResults);
	
	/**
	 * Called with the percentages (0 to 100) that the whole classifier gets right so far
	 */
	public void onClassifierUpdated(float trainingPercentage, float testingPercentage);
	
	public void onFinished();
}
