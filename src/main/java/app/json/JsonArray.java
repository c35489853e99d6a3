/*
 * Writes Java arrays and collections as JSON arrays, and is itself a raw ArrayList that renders
 * its contents as JSON. Each element goes through JsonEncoder.writeValue, which sends maps to
 * JsonObject.writeMap and sends collections, primitive arrays and Object[] back to the static
 * writers here, so that mutual recursion handles nesting. The instance methods writeJson, toJson
 * and toString all end in writeCollection.
 */
package app.json;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * toString is overridden, so printing or concatenating an instance yields JSON text instead of
 * ArrayList's default form.
 */
public class JsonArray extends ArrayList implements JsonConvertible, JsonWritable {
	
	  public JsonArray() {}


	  /**
	   * A null array writes the literal null and an empty one writes []. Otherwise the first
	   * element is written before the loop so that commas go only between elements; for example
	   * {"a", 1} gives ["a",1].
	   */
	  public static void writeObjectArray(Object[] array, Writer writer)
	      throws IOException {
	    if (array == null) {
	      writer.write("null");
	      return;
	    }
	    if (array.length == 0) {
	      writer.write("[]");
	      return;
	    }
	    writer.write('[');
	    JsonEncoder.writeValue(array[0], writer);
	    for (int i = 1; i < array.length; i++) {
	      writer.write(',');
	      JsonEncoder.writeValue(array[i], writer);
	    }
	    writer.write(']');
	  }

	  /**
	   * Bytes are written as signed decimal numbers, so a byte holding 0xFF appears as -1, and {1,
	   * 2} gives [1,2].
	   */
	  public static void writeByteArray(byte[] array, Writer writer)
	      throws IOException {
	    if (array == null) {
	      writer.write("null");
	      return;
	    }
	    if (array.length == 0) {
	      writer.write("[]");
	      return;
	    }
	    writer.write('[');
	    writer.write(String.valueOf(array[0]));
	    for (int i = 1; i < array.length; i++) {
	      writer.write(',');
	      writer.write(String.valueOf(array[i]));
	    }
	    writer.write(']');
	  }

	  public static void writeShortArray(short[] array, Writer writer)
	      throws IOException {
	    if (array == null) {
	      writer.write("null");
	      return;
	    }
	    if (array.length == 0) {
	      writer.write("[]");
	      return;
	    }
	    writer.write('[');
	    writer.write(String.valueOf(array[0]));
	    for (int i = 1; i < array.length; i++) {
	      writer.write(',');
	      writer.write(String.valueOf(array[i]));
	    }
	    writer.write(']');
	  }

	  public static void writeIntArray(int[] array, Writer writer)
	      throws IOException {
	    if (array == null) {
	      writer.write("null");
	      return;
	    }
	    if (array.length == 0) {
	      writer.write("[]");
	      return;
	    }
	    writer.write('[');
	    writer.write(String.valueOf(array[0]));
	    for (int i = 1; i < array.length; i++) {
	      writer.write(',');
	      writer.write(String.valueOf(array[i]));
	    }
	    writer.write(']');
	  }

	  public static void writeLongArray(long[] array, Writer writer)
	      throws IOException {
	    if (array == null) {
	      writer.write("null");
	      return;
	    }
	    if (array.length == 0) {
	      writer.write("[]");
	      return;
	    }
	    writer.write('[');
	    writer.write(String.valueOf(array[0]));
	    for (int i = 1; i < array.length; i++) {
	      writer.write(',');
	      writer.write(String.valueOf(array[i]));
	    }
	    writer.write(']');
	  }

	  /**
	   * Values come from String.valueOf, so 1.5f is written as 1.5 and 1.0E10f keeps Java's
	   * exponent form 1.0E10.
	   */
	  public static void writeFloatArray(float[] array, Writer writer)
	      throws IOException {
	    if (array == null) {
	      writer.write("null");
	      return;
	    }
	    if (array.length == 0) {
	      writer.write("[]");
	      return;
	    }
	    writer.write('[');
	    writer.write(String.valueOf(array[0]));
	    for (int i = 1; i < array.length; i++) {
	      writer.write(',');
	      writer.write(String.valueOf(array[i]));
	    }
	    writer.write(']');
	  }

	  public static void writeDoubleArray(double[] array, Writer writer)
	      throws IOException {
	    if (array == null) {
	      writer.write("null");
	      return;
	    }
	    if (array.length == 0) {
	      writer.write("[]");
	      return;
	    }
	    writer.write('[');
	    writer.write(String.valueOf(array[0]));
	    for (int i = 1; i < array.length; i++) {
	      writer.write(',');
	      writer.write(String.valueOf(array[i]));
	    }
	    writer.write(']');
	  }

	  /**
	   * Writes true and false unquoted; for example {true, false} gives [true,false].
	   */
	  public static void writeBooleanArray(boolean[] array, Writer writer)
	      throws IOException {
	    if (array == null) {
	      writer.write("null");
	      return;
	    }
	    if (array.length == 0) {
	      writer.write("[]");
	      return;
	    }
	    writer.write('[');
	    writer.write(String.valueOf(array[0]));
	    for (int i = 1; i < array.length; i++) {
	      writer.write(',');
	      writer.write(String.valueOf(array[i]));
	    }
	    writer.write(']');
	  }

	  /**
	   * Each char becomes its own JSON string, escaped through JsonEncoder.escape, so {'a', '"'}
	   * gives ["a","\""]. The opening and closing quotes are written along with the separators,
	   * which leaves every element quoted.
	   */
	  public static void writeCharArray(char[] array, Writer writer)
	      throws IOException {
	    if (array == null) {
	      writer.write("null");
	      return;
	    }
	    if (array.length == 0) {
	      writer.write("[]");
	      return;
	    }
	    writer.write("[\"");
	    writer.write(JsonEncoder.escape(String.valueOf(array[0])));
	    for (int i = 1; i < array.length; i++) {
	      writer.write("\",\"");
	      writer.write(JsonEncoder.escape(String.valueOf(array[i])));
	    }
	    writer.write("\"]");
	  }

	  /**
	   * Unlike the array writers, an empty collection needs no special case: the loop does not run
	   * and [] results. The flag b marks the first element, so a comma precedes every later one.
	   */
	  public static void writeCollection(Collection collection, Writer writer)
	      throws IOException {
	    if (collection == null) {
	      writer.write("null");
	      return;
	    }
	    boolean b = true;
	    Iterator iterator = collection.iterator();
	    writer.write('[');
	    while (iterator.hasNext()) {
	      if (b) {
	        b = false;
	      } else {
	        writer.write(',');
	      }
	      Object elm = iterator.next();
	      // Null elements are written directly as null without calling writeValue.
	      if (elm == null) {
	        writer.write("null");
	        continue;
	      }
	      JsonEncoder.writeValue(elm, writer);
	    }
	    writer.write(']');
	  }

	  /**
	   * StringWriter buffers the output. Any IOException from the write path is rethrown unchecked
	   * as a RuntimeException, so callers need no throws clause.
	   */
	  public static String collectionToJson(Collection collection) {
	    StringWriter writer = new StringWriter();
	    try {
	      writeCollection(collection, writer);
	      return writer.toString();
	    } catch (IOException e) {
	      throw new RuntimeException(e);
	    }
	  }

	  @Override public void writeJson(Writer writer) throws IOException {
	    writeCollection(this, writer);
	  }

	  @Override public String toJson() {
	    return collectionToJson(this);
	  }

	  @Override public String toString() {
	    return toJson();
	  }

}
