package ac.essex.gp.nodes;

import ac.essex.gp.tree.Function;

/**
 * Stand-in for the GP library: the first child less the second.
 */
public class Sub extends Function
{
	public Sub(){
		super(2);
	}
	
	protected double apply(double a, double b){
		return a - b;
	}
}
