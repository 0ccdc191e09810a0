package ac.essex.gp.tree;

import ac.essex.gp.problems.DataStack;

/**
 * Stand-in for the GP library: a node that works out its value from one or two children.
 */
public abstract class Function extends Node
{
	/**
	 * Constructor
	 */
	protected Function(int childCount){
		super(childCount);
	}
	
	public double execute(DataStack data){
		double a = child[0].execute(data);
		double b = child.length > 1? child[1].execute(data) : 0;
		data.value = apply(a, b);
		return debugger.record(data.value);
	}
	
	/**
	 * Returns the value for the children's values; b is 0 for a node with one child
	 */
	protected abstract double apply(double a, double b);
}
