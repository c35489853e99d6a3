package app.json;

import java.io.IOException;
import java.io.Writer;

/**
 * JsonEncoder checks this before JsonConvertible, so writeJson wins when a class implements both.
 */
public interface JsonWritable {
	/**
	 * Writes a JSON string representation of this object into the given writer.
	 *
	 * @param writer Writer
	 * @throws IOException if writing fails
	 */
	public void writeJson(Writer writer) throws IOException;
}
