package ac.essex.gp.interfaces;

/**
 * Stand-in for the GP library: is told the progress of a GP run.
 */
public interface GPListener
{
	public void onGenerationEnd(int generation, double bestFitness, int popSize);
}
