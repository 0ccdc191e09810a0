package ac.essex.gp.nodes;

import ac.essex.gp.tree.Function;

/**
 * Stand-in for the GP library: how many percent the first child differs from the second, or 0 when the second is 0.
 */
public class PercentDiff extends Function
{
	public PercentDiff(){
		super(2);
	}
	
	protected double apply(double a, double b){
		return b == 0? 0 : (a - b) / b * 100;
	}
}
