package ac.essex.gp.tree;

/**
 * Stand-in for the GP library: a node with no children.
 */
public abstract class Terminal extends Node
{
	/**
	 * Constructor
	 */
	public Terminal(){
		super(0);
	}
}
