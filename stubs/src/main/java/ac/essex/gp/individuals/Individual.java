package ac.essex.gp.individuals;

import ac.essex.gp.multiclass.BetterDRS;
import ac.essex.gp.problems.DataStack;
import ac.essex.gp.tree.Node;

import java.io.Serializable;

/**
 * Stand-in for the GP library: a program and its score.
 */
public class Individual implements Serializable
{
	/** the program */
	public Node tree;
	
	/** the fitness; lower is better */
	protected double kozaFitness = Double.MAX_VALUE;
	
	protected int hits, mistakes;
	
	/** the map from the program's output to a class */
	protected BetterDRS pcm;
	
	/**
	 * Constructor
	 */
	public Individual(Node tree){
		this.tree = tree;
	}
	
	public double execute(DataStack data){
		return tree.execute(data);
	}
	
	public void setKozaFitness(double fitness){
		kozaFitness = fitness;
	}
	
	public double getKozaFitness(){
		return kozaFitness;
	}
	
	public void setWorstFitness(){
		kozaFitness = Double.MAX_VALUE;
	}
	
	public void setHits(int hits){
		this.hits = hits;
	}
	
	public void setMistakes(int mistakes){
		this.mistakes = mistakes;
	}
	
	public BetterDRS getPCM(){
		return pcm;
	}
	
	public void setPCM(BetterDRS pcm){
		this.pcm = pcm;
	}
}
