package ac.essex.gp.nodes.math;

import ac.essex.gp.tree.Function;

/**
 * Stand-in for the GP library: the natural log of its child, or 0 when the child is 0 or less.
 */
public class Log extends Function
{
	public Log(){
		super(1);
	}
	
	protected double apply(double a, double b){
		return a <= 0? 0 : Math.log(a);
	}
}
