package ac.essex.gp.multiclass;

import java.io.Serializable;

/**
 * Stand-in for the GP library: a program's raw output for a point and the point's class.
 */
public class CachedOutput implements Serializable
{
	public double rawOutput;
	
	public int expectedClass;
	
	/**
	 * Constructor
	 */
	public CachedOutput(double rawOutput, int expectedClass){
		this.rawOutput = rawOutput;
		this.expectedClass = expectedClass;
	}
}
