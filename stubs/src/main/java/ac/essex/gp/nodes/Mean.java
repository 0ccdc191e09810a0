package ac.essex.gp.nodes;

import ac.essex.gp.tree.Function;

/**
 * Stand-in for the GP library: the mean of its children.
 */
public class Mean extends Function
{
	public Mean(){
		super(2);
	}
	
	protected double apply(double a, double b){
		return (a + b) / 2;
	}
}
