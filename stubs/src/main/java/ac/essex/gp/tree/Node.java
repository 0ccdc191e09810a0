package ac.essex.gp.tree;

import ac.essex.gp.problems.DataStack;

import java.io.Serializable;
import java.util.Random;
import java.util.Vector;

/**
 * Stand-in for the GP library: a node of a program tree.
 */
public abstract class Node implements Serializable, Cloneable
{
	/** records the values that nodes return */
	public static final Debugger debugger = new Debugger();
	
	/** the children */
	public Node[] child;
	
	/**
	 * Constructor
	 */
	protected Node(int childCount){
		child = new Node[childCount];
	}
	
	/**
	 * Runs this node and its children and returns its value
	 */
	public abstract double execute(DataStack data);
	
	/**
	 * Returns a new node of this kind with no children
	 */
	public Node newInstance(Random random){
		return emptyCopy();
	}
	
	/**
	 * Returns a copy of this node with no children
	 */
	protected Node emptyCopy(){
		try {
			Node node = (Node) clone();
			node.child = new Node[child.length];
			return node;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
	
	/**
	 * Returns a copy of this node and its subtree
	 */
	public Node copy(){
		Node node = emptyCopy();
		for(int i=0; i<child.length; i++){
			node.child[i] = child[i].copy();
		}
		return node;
	}
	
	/**
	 * Adds this node and its subtree to the list, in preorder
	 */
	public Vector<Node> getNodes(Vector<Node> nodes){
		nodes.add(this);
		for(Node c : child){
			c.getNodes(nodes);
		}
		return nodes;
	}
	
	public int getDepth(){
		int depth = 0;
		for(Node c : child){
			depth = Math.max(depth, c.getDepth());
		}
		return depth + 1;
	}
	
	/**
	 * Keeps the last value that a node returned
	 */
	public static class Debugger
	{
		/** the last value */
		public double lastValue;
		
		public double record(double value){
			lastValue = value;
			return value;
		}
	}
}
