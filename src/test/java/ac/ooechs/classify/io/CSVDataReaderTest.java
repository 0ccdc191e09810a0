/*
 * Writes a small CSV file to a temporary folder and reads it back. The checks show that the blank
 * line is skipped, the last column becomes the class ID and the rest become values, and
 * DataStatistics counts and orders the classes.
 */
package ac.ooechs.classify.io;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import ac.ooechs.classify.data.Data;
import ac.ooechs.classify.data.DataStatistics;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CSVDataReaderTest
{
	@Test
	void readsRowsAndSumsThemUp(@TempDir File dir) throws Exception {
		File file = new File(dir, "data.csv");
		// Three rows of three columns around a blank line, so each point keeps two values.
		Files.write(file.toPath(), "1.5,2,1\n\n0,-3.25,0\n4,5,2\n".getBytes("UTF-8"));
		
		Vector<Data> data = new CSVDataReader(file).getData();
		
		assertEquals(3, data.size());
		assertArrayEquals(new double[]{0, -3.25}, data.elementAt(1).values);
		assertEquals(2, data.elementAt(2).classID);
		DataStatistics stats = new DataStatistics(data);
		assertEquals(3, stats.getClassCount());
		// The IDs come back ascending even though the file lists 1, 0, 2.
		assertEquals(Arrays.asList(0, 1, 2), stats.getClassIDs());
		assertEquals("3 rows, 2 columns, 3 classes", stats.getSummary());
	}
}
