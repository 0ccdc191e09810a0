package ac.essex.gp.nodes;

import ac.essex.gp.tree.Function;

/**
 * Stand-in for the GP library: the larger of its children.
 */
public class Max extends Function
{
	public Max(){
		super(2);
	}
	
	protected double apply(double a, double b){
		return Math.max(a, b);
	}
}
