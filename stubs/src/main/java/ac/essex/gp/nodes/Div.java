package ac.essex.gp.nodes;

import ac.essex.gp.tree.Function;

/**
 * Stand-in for the GP library: the first child divided by the second, or 0 for a zero divisor.
 */
public class Div extends Function
{
	public Div(){
		super(2);
	}
	
	protected double apply(double a, double b){
		return b == 0? 0 : a / b;
	}
}
