/*
 * Supplies a vector of labelled data points, possibly failing with IOException.
 */
package ac.ooechs.classify.io;

import ac.ooechs.classify.data.Data;

import java.io.IOException;
import java.util.Vector;

public interface DataReader
{
	public Vector<Data> getData() throws IOException;
}
