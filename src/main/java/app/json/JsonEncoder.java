package app.json;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

public class JsonEncoder {
	public static String escape(String s) {
	    if (s == null) {
	      return null;
	    } else {
	      StringBuilder sb = new StringBuilder();
	      appendEscaped(s, sb);
	      return sb.toString();
	    }
	  }

	  static void appendEscaped(String s, StringBuilder sb) {
	    for (int i = 0, length = s.length(); i < length; i++) {
	      char ch = s.charAt(i);
	      switch (ch) {
	        case '"':
	          sb.append("\\\"");
	          break;
	        case '\\':
	          sb.append("\\\\");
	          break;
	        case '\b':
	          sb.append("\\b");
	          break;
	        case '\f':
	          sb.append("\\f");
	          break;
	        case '\n':
	          sb.append("\\n");
	          break;
	        case '\r':
	          sb.append("\\r");
	          break;
	        case '\t':
	          sb.append("\\t");
	          break;
	        default:
	          if ((ch >= '\u0000' && ch <= '\u001F')
	              || (ch >= '\u007F' && ch <= '\u009F')
	              || (ch >= '\u2000' && ch <= '\u20FF')) {
	            String str = Integer.toHexString(ch);
	            sb.append("\\u");
	            for (int k = 0; k < 4 - str.length(); k++) {
	              sb.append('0');
	            }
	            sb.append(str.toUpperCase());
	          } else {
	            sb.append(ch);
	          }
	      }
	    }
	  }

	  public static void writeValue(Object obj, Writer writer) throws IOException {
	    if (obj == null) {
	      writer.write("null");
	    } else if (obj instanceof String) {
	      writer.write('\"');
	      writer.write(escape((String) obj));
	      writer.write('\"');
	    } else if (obj instanceof Double) {
	      if (((Double) obj).isInfinite() || ((Double) obj).isNaN()) {
	        writer.write("null");
	      } else {
	        writer.write(obj.toString());
	      }
	    } else if (obj instanceof Float) {
	      if (((Float) obj).isInfinite() || ((Float) obj).isNaN()) {
	        writer.write("null");
	      } else {
	        writer.write(obj.toString());
	      }
	    } else if (obj instanceof Number) {
	      writer.write(obj.toString());
	    } else if (obj instanceof Boolean) {
	      writer.write(obj.toString());
	    } else if (obj instanceof JsonWritable) {
	      (((JsonWritable) obj)).writeJson(writer);
	    } else if (obj instanceof JsonConvertible) {
	      writer.write((((JsonConvertible) obj)).toJson());
	    } else if (obj instanceof Map) {
	      JsonObject.writeMap((Map) obj, writer);
	    } else if (obj instanceof Collection) {
	      JsonArray.writeCollection((Collection) obj, writer);
	    } else if (obj instanceof byte[]) {
	      JsonArray.writeByteArray((byte[]) obj, writer);
	    } else if (obj instanceof short[]) {
	      JsonArray.writeShortArray((short[]) obj, writer);
	    } else if (obj instanceof int[]) {
	      JsonArray.writeIntArray((int[]) obj, writer);
	    } else if (obj instanceof long[]) {
	      JsonArray.writeLongArray((long[]) obj, writer);
	    } else if (obj instanceof float[]) {
	      JsonArray.writeFloatArray((float[]) obj, writer);
	    } else if (obj instanceof double[]) {
	      JsonArray.writeDoubleArray((double[]) obj, writer);
	    } else if (obj instanceof boolean[]) {
	      JsonArray.writeBooleanArray((boolean[]) obj, writer);
	    } else if (obj instanceof char[]) {
	      JsonArray.writeCharArray((char[]) obj, writer);
	    } else if (obj instanceof Object[]) {
	      JsonArray.writeObjectArray((Object[]) obj, writer);
	    } else {
	      JsonEncoder.writeValue(obj.toString(), writer);
	    }
	  }

	  public static String toJson(Object obj) {
	    StringWriter writer = new StringWriter();
	    try {
	      writeValue(obj, writer);
	      return writer.toString();
	    } catch (IOException e) {
	      throw new RuntimeException(e);
	    }
	  }
}
