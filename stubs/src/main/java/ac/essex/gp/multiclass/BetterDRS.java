package ac.essex.gp.multiclass;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Stand-in for the GP library: dynamic range selection, a map from a program's
 * raw output to a class. The range of the cached outputs is split into equal slots, and each slot
 * gets the class most frequent among the outputs in it.
 */
public class BetterDRS implements Serializable
{
	/** the number of slots */
	public static final int SLOTS = 10;
	
	/** the outputs and their classes */
	protected Vector<CachedOutput> cache = new Vector<CachedOutput>();
	
	/** the range of the finite outputs */
	protected double min, max;
	
	/** the class of each slot */
	protected int[] classes;
	
	public void addResult(double rawOutput, int classID){
		cache.add(new CachedOutput(rawOutput, classID));
	}
	
	public Vector<CachedOutput> getCachedResults(){
		return cache;
	}
	
	public void clearCachedResults(){
		cache = new Vector<CachedOutput>();
	}
	
	/**
	 * Gives each slot a class from the cached outputs; an empty slot takes the class of its
	 * nearest filled neighbour
	 */
	public void calculateThresholds(){
		min = Double.POSITIVE_INFINITY;
		max = Double.NEGATIVE_INFINITY;
		for(CachedOutput output : cache){
			if(!Double.isInfinite(output.rawOutput) && !Double.isNaN(output.rawOutput)){
				min = Math.min(min, output.rawOutput);
				max = Math.max(max, output.rawOutput);
			}
		}
		
		// classID -> the count of its outputs in each slot
		Map<Integer, int[]> counts = new HashMap<Integer, int[]>();
		for(CachedOutput output : cache){
			counts.computeIfAbsent(output.expectedClass, k -> new int[SLOTS])[getSlot(output.rawOutput)]++;
		}
		classes = new int[SLOTS];
		int[] best = new int[SLOTS];
		for(Map.Entry<Integer, int[]> entry : counts.entrySet()){
			for(int s=0; s<SLOTS; s++){
				if(entry.getValue()[s] > best[s]){
					best[s] = entry.getValue()[s];
					classes[s] = entry.getKey();
				}
			}
		}
		
		for(int s=0; s<SLOTS; s++){
			for(int d=1; best[s] == 0 && d<SLOTS; d++){
				if(s-d >= 0 && best[s-d] > 0){ classes[s] = classes[s-d]; break; }
				if(s+d < SLOTS && best[s+d] > 0){ classes[s] = classes[s+d]; break; }
			}
		}
	}
	
	public int getClassFromOutput(double rawOutput){
		return classes[getSlot(rawOutput)];
	}
	
	/**
	 * Returns the slot of an output; one beyond the range, or NaN, falls into an end slot
	 */
	protected int getSlot(double rawOutput){
		if(!(rawOutput > min)) return 0;
		return Math.min(SLOTS - 1, (int)((rawOutput - min) / (max - min) * SLOTS));
	}
}
