/*
 * Reads a CSV file into data points: each row's cells except the last become double feature
 * values, and the last cell is read as the integer class ID, with weight 1.
 */
package ac.ooechs.classify.io;

import ac.essex.ooechs.imaging.commons.util.CSVReader;
import ac.ooechs.classify.data.Data;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

public class CSVDataReader implements DataReader
{
	/** the input file */
	protected File inputFile;
	
	/**
	 * Constructor
	 */
	public CSVDataReader(File inputFile){
		this.inputFile = inputFile;
	}

	public Vector<Data> getData() throws IOException
	{
		CSVReader c = new CSVReader(inputFile);
		Vector<Data> data = new Vector<Data>(100);
		while(c.hasMoreLines()){
			Vector<String> row = c.getLine();
			// A row with no cells gives size -1 here, and the array allocation throws.
			double[] values = new double[row.size()-1];
			for(int i=0; i<values.length; i++){
				values[i] = c.getDouble(i);
			}
			int classID = c.getInt(values.length);
			data.add(new Data(values, classID));
		}
		
		return data;
	}
}
