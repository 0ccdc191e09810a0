package ac.ooechs.classify.data;

import java.io.Serializable;

public class Data implements Serializable
{
	/** the values */
	public double[] values;
	
	/** the class ID */
	public int classID;
	
	/** the weighting */
	public float weight;
	
	/**
	 * Constructor
	 */
	public Data(double[] data, int classID){
		this.values = data;
		this.classID = classID;
		// Weight 1 by default; a weight of exactly zero excludes the point when the map is built
		// in training.
		this.weight = 1.0f;
	}
	
	/**
	 * Returns the number of columns in this data point
	 */
	public int getColumnCount(){
		return values.length;
	}
}
