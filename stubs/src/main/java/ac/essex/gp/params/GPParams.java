package ac.essex.gp.params;

import ac.essex.gp.tree.Node;

import java.util.Vector;

/**
 * Stand-in for the GP library: the settings of a GP run.
 */
public class GPParams
{
	/** the nodes that programs are built from */
	public Vector<Node> nodes = new Vector<Node>();
	
	/** the longest a run may take, in seconds */
	public int maxTime = 60;
	
	public int generations = 50;
	
	public int populationSize = 100;
	
	/** how many of the best individuals go on unchanged to the next generation */
	public int eliteCount = 1;
	
	public int tournamentSize = 3;
	
	public void registerNode(Node node){
		nodes.add(node);
	}
	
	public void setMaxTime(int seconds){
		maxTime = seconds;
	}
	
	public void setGenerations(int generations){
		this.generations = generations;
	}
	
	public void setPopulationSize(int populationSize){
		this.populationSize = populationSize;
	}
	
	public void setEliteCount(int eliteCount){
		this.eliteCount = eliteCount;
	}
	
	public void setTournamentSize(int tournamentSize){
		this.tournamentSize = tournamentSize;
	}
}
