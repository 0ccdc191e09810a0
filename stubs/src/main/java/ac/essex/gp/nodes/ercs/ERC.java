package ac.essex.gp.nodes.ercs;

import ac.essex.gp.problems.DataStack;
import ac.essex.gp.tree.Node;
import ac.essex.gp.tree.Terminal;

import java.util.Random;

/**
 * Stand-in for the GP library: an ephemeral random constant, whose value is drawn when the
 * engine creates the node and kept when it is copied.
 */
public abstract class ERC extends Terminal
{
	/** the value */
	protected double value;
	
	public Node newInstance(Random random){
		ERC node = (ERC) super.newInstance(random);
		node.value = draw(random);
		return node;
	}
	
	public double execute(DataStack data){
		data.value = value;
		return debugger.record(value);
	}
	
	/**
	 * Returns a new random value
	 */
	protected abstract double draw(Random random);
}
