package ac.essex.gp.nodes;

import ac.essex.gp.tree.Function;

/**
 * Stand-in for the GP library: the smaller of its children.
 */
public class Min extends Function
{
	public Min(){
		super(2);
	}
	
	protected double apply(double a, double b){
		return Math.min(a, b);
	}
}
