/*
 * GP terminal that returns one feature of the current data point, read from the static
 * currentValues array that callers fill before executing a tree.
 */
package ac.ooechs.classify.gp;

import ac.essex.gp.problems.DataStack;
import ac.essex.gp.tree.Terminal;

public class DataValueTerminal extends Terminal
{
	/** the current values */
	public static double[] currentValues;
			
	/** the index */
	protected int index;
	
	/**
	 * Constructor
	 */
	public DataValueTerminal(int index){
		this.index = index;
	}
	
	public int getDefaultRangeType()
	{
		return -1;
	}
	
	public int getReturnType()
	{
		return 2;
	}
	
	public double execute(DataStack data)
	{
		// Marks the stack so a caller can tell the program read at least one feature;
		// GPClassificationProblem drops programs that leave this flag unset.
		data.usesImaging = true;
		data.value = currentValues[index];
		return debugger.record(data.value);
	}
	
	public Object[] getConstructorArgs()
	{
		return new Object[]{index};
	}
	
	/**
	 * Returns this piece of code in Java
	 */
	public String toJava(){
		return "feature["+index+"]";
	}

	public String getShortName()
	{
		return "feature"+index;
	}
}
