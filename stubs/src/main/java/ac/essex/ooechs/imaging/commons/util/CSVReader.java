package ac.essex.ooechs.imaging.commons.util;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;
import java.util.Vector;

/**
 * Stand-in for the imaging library's CSV reader: reads a CSV file row by row, handing the
 * parsing on to Apache Commons CSV. Blank lines are skipped.
 */
public class CSVReader
{
	/** the rows of the file */
	protected List<CSVRecord> rows;
	
	/** the index of the current row */
	protected int index = -1;
	
	/**
	 * Reads the file; throws IOException when it can't be read
	 */
	public CSVReader(File file) throws IOException {
		try (CSVParser parser = CSVFormat.DEFAULT.parse(new FileReader(file))) {
			rows = parser.getRecords();
		}
	}
	
	public boolean hasMoreLines(){
		return index + 1 < rows.size();
	}
	
	/**
	 * Moves to the next row and returns its fields
	 */
	public Vector<String> getLine(){
		index++;
		return new Vector<String>(rows.get(index).toList());
	}
	
	public double getDouble(int column){
		return Double.parseDouble(rows.get(index).get(column));
	}
	
	public int getInt(int column){
		return Integer.parseInt(rows.get(index).get(column).trim());
	}
}
