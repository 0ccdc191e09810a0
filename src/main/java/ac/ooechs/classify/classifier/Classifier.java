package ac.ooechs.classify.classifier;

import ac.ooechs.classify.data.Data;

/**
 * Maps the values of a data point to a class ID.
 */
public abstract class Classifier
{
	/**
	 * Returns the class ID of these values
	 */
	public abstract int classify(double[] values);
	
	/**
	 * Returns the class ID of this data point
	 */
	public int classify(Data data){
		// Only the values are passed on, so the point's class ID and weight play no part.
		return classify(data.values);
	}
}
