/*
 * Records how often a class was output in place of another, as a fraction; sorting orders by that
 * fraction, largest first, and toString prints it times 100, e.g. 0.25 as 25.0 %.
 */
package ac.ooechs.classify.testing;

public class ClassConfusion implements Comparable
{
	/** the class ID */
	public int classID;
	
	/** percentage */
	public float percentage;
	
	/**
	 * Constructor
	 */
	public ClassConfusion(int classID, float percentage){
		this.classID = classID;
		this.percentage = percentage;
	}

	public int compareTo(Object o)
	{
		ClassConfusion other = (ClassConfusion)o;

		
		if(other.percentage > this.percentage) return +1;
		if(other.percentage < this.percentage) return -1;

		return 0;
	}
	
	public String toString(){
		return "Confused with: " + classID + " " + (percentage*100) + " %";
	}
}
