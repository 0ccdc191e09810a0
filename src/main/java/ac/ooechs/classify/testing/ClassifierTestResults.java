package ac.ooechs.classify.testing;

import java.util.Collections;
import java.util.Vector;

/**
 * The results of testing a classifier on the points of one class.
 */
public class ClassifierTestResults
{
	/** the class ID */
	protected int classID;
	
	/** the number of points tested */
	protected int N;
	
	/** the fraction classified correctly */
	protected float percentage;
	
	/** the classes the points were confused with */
	protected Vector<ClassConfusion> confusions = new Vector<ClassConfusion>();
	
	/**
	 * Constructor
	 */
	public ClassifierTestResults(int classID, int N, float percentage){
		this.classID = classID;
		this.N = N;
		// percentage is a fraction from 0 to 1. getPercentageCorrect scales it, so 0.25 is shown
		// as 25.0.
		this.percentage = percentage;
	}
	
	public void add(ClassConfusion confusion){
		confusions.add(confusion);
	}
	
	/**
	 * Returns the percentage classified correctly, from 0 to 100
	 */
	public float getPercentageCorrect(){
		return percentage * 100;
	}
	
	/**
	 * Lists the results, the most confused class first
	 */
	public String toString(){
		// Sorts the stored vector itself, so the new order stays after the call. The order comes
		// from ClassConfusion's compareTo.
		Collections.sort(confusions);
		StringBuffer text = new StringBuffer("Class: " + classID + ", N: " + N + ", " + getPercentageCorrect() + " % correct");
		for(ClassConfusion confusion : confusions){
			text.append("\n" + confusion);
		}
		return text.toString();
	}
}
