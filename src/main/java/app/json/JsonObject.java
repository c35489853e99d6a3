/*
 * A HashMap that renders itself as a JSON object, plus static helpers that write any Map the same
 * way. Values go through JsonEncoder.writeValue, which recurses into nested maps and collections.
 * Entries appear in the map's iteration order, which for a HashMap is unspecified.
 */
package app.json;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class JsonObject extends HashMap implements Map, JsonConvertible, JsonWritable {
	
	  public JsonObject() {}

	  public static String escape(String s) {
	    return JsonEncoder.escape(s);
	  }

	  public static void writeMap(Map map, Writer writer)
	      throws IOException {
	    if (map == null) {
	      writer.write("null");
	      return;
	    }
	    boolean b = true;
	    Iterator entries = map.entrySet().iterator();
	    writer.write('{');
	    while (entries.hasNext()) {
	      if (b) {
	        b = false;
	      } else {
	        writer.write(',');
	      }
	      Entry entry = (Entry) entries.next();
	      writer.write('\"');
	      // Keys are turned into text by String.valueOf and then escaped, so the key 5 becomes "5"
	      // and a null key becomes "null".
	      writer.write(escape(String.valueOf(entry.getKey())));
	      writer.write('\"');
	      writer.write(':');
	      JsonEncoder.writeValue(entry.getValue(), writer);
	    }
	    writer.write('}');
	  }

	  public static String mapToJson(Map map) {
	    StringWriter writer = new StringWriter();
	    try {
	      writeMap(map, writer);
	      return writer.toString();
	    } catch (IOException e) {
	      throw new RuntimeException(e);
	    }
	  }

	  @Override public void writeJson(Writer writer) throws IOException {
	    writeMap(this, writer);
	  }

	  @Override public String toJson() {
	    return mapToJson(this);
	  }

	  /**
	   * Overridden so that string conversion yields JSON text instead of HashMap's default form.
	   */
	  @Override public String toString() {
	    return toJson();
	  }

}
