package ac.essex.gp.nodes.ercs;

import java.util.Random;

/**
 * Stand-in for the GP library: a random number from 0 to 1.
 */
public class TinyDoubleERC extends ERC
{
	protected double draw(Random random){
		return random.nextDouble();
	}
}
