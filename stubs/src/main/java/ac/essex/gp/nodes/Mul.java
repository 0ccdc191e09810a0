package ac.essex.gp.nodes;

import ac.essex.gp.tree.Function;

/**
 * Stand-in for the GP library: the product of its children.
 */
public class Mul extends Function
{
	public Mul(){
		super(2);
	}
	
	protected double apply(double a, double b){
		return a * b;
	}
}
