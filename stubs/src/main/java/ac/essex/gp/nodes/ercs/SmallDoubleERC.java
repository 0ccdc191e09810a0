package ac.essex.gp.nodes.ercs;

import java.util.Random;

/**
 * Stand-in for the GP library: a random number from 0 to 10.
 */
public class SmallDoubleERC extends ERC
{
	protected double draw(Random random){
		return random.nextDouble() * 10;
	}
}
