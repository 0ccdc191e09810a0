package ac.ooechs.classify.data;

import java.util.TreeSet;
import java.util.Vector;

/**
 * Sums up a data set: its rows, columns and class IDs.
 */
public class DataStatistics
{
	/** the data */
	protected Vector<Data> data;
	
	/** the distinct class IDs, in ascending order */
	protected TreeSet<Integer> classIDs = new TreeSet<Integer>();
	
	/**
	 * Constructor
	 */
	public DataStatistics(Vector<Data> data){
		this.data = data;
		for(Data d : data){
			// The TreeSet drops repeats and sorts, so the IDs 2, 0, 2, 1 give 0, 1, 2.
			classIDs.add(d.classID);
		}
	}
	
	/**
	 * Returns the number of distinct class IDs
	 */
	public int getClassCount(){
		return classIDs.size();
	}
	
	/**
	 * Returns the distinct class IDs in ascending order
	 */
	public Vector<Integer> getClassIDs(){
		// Returns a new copy on each call, so changes made by the caller leave classIDs as it was.
		return new Vector<Integer>(classIDs);
	}
	
	/**
	 * Returns one short line about the data set
	 */
	public String getSummary(){
		// Columns are counted from the first row only. Empty data gives 0 columns rather than an
		// exception.
		int columns = data.isEmpty()? 0 : data.elementAt(0).getColumnCount();
		return data.size() + " rows, " + columns + " columns, " + getClassCount() + " classes";
	}
}
