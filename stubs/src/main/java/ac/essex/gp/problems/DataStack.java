package ac.essex.gp.problems;

/**
 * Stand-in for the GP library: the data that a program's nodes share while it runs.
 */
public class DataStack
{
	/** set by a node that reads the input data */
	public boolean usesImaging;
	
	/** the value of the last node run */
	public double value;
}
