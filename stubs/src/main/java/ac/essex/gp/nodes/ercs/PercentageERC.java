package ac.essex.gp.nodes.ercs;

import java.util.Random;

/**
 * Stand-in for the GP library: a random percentage from 0 to 100.
 */
public class PercentageERC extends ERC
{
	protected double draw(Random random){
		return random.nextDouble() * 100;
	}
}
