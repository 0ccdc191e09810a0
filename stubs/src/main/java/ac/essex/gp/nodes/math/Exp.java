package ac.essex.gp.nodes.math;

import ac.essex.gp.tree.Function;

/**
 * Stand-in for the GP library: e to the power of its child.
 */
public class Exp extends Function
{
	public Exp(){
		super(1);
	}
	
	protected double apply(double a, double b){
		return Math.exp(a);
	}
}
