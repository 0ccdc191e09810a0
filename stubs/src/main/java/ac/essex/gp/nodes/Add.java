package ac.essex.gp.nodes;

import ac.essex.gp.tree.Function;

/**
 * Stand-in for the GP library: the sum of its children.
 */
public class Add extends Function
{
	public Add(){
		super(2);
	}
	
	protected double apply(double a, double b){
		return a + b;
	}
}
