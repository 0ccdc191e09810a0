package ac.essex.gp.problems;

import ac.essex.gp.Evolve;
import ac.essex.gp.individuals.Individual;
import ac.essex.gp.params.GPParams;

import java.io.Serializable;

/**
 * Stand-in for the GP library: a problem that GP evolves programs for.
 */
public abstract class Problem implements Serializable
{
	public abstract String getName();
	
	/**
	 * Registers the nodes and may set the seed
	 */
	public abstract void initialise(Evolve e, GPParams params);
	
	public abstract void customiseParameters(GPParams params);
	
	/**
	 * Scores the individual; a lower fitness is better
	 */
	public abstract void evaluate(Individual ind, DataStack data, Evolve e);
}
