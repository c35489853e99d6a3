/*
 * Adds typed getters to HashMap<String, Object>. Each getter reads the raw entry and returns it
 * only if it has the expected runtime type, and otherwise returns the caller's default. putValue
 * stores dates as ISO yyyy-MM-dd text, and getDate parses that text back.
 */
package app.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

public class ValueMap extends HashMap<String, Object> {

    private static final DateTimeFormatter isoFormatter = DateTimeFormatter.ISO_LOCAL_DATE;

    public ValueMap() {
    }

    public ValueMap(Map<String, Object> input) {
        putAll(input);
    }

    private Object getRaw(String key) {
        // A missing key and a key mapped to null both yield null here.
        if (!containsKey(key))
            return null;

        return get(key);
    }

    private String formatDate(LocalDate date) {
        if (date == null)
            return null;

        return date.format(isoFormatter);
    }

    private LocalDate parseDate(String input) {
        if (input == null)
            return null;

        // Text that is not a valid ISO local date makes parse throw DateTimeParseException rather
        // than return null, so getDate throws too.
        return isoFormatter.parse(input, LocalDate.FROM);
    }

    public Integer getInteger(String key, Integer defaultValue) {
        Object obj = getRaw(key);
        if (obj instanceof Number) {
            return ((Number) obj).intValue();
        }
        // A missing or non-numeric value returns defaultValue, which may be null. A
        // stored 3.9 comes back as 3.
        return defaultValue;
    }

    public String getString(String key, String defaultValue) {
        Object obj = getRaw(key);
        if (obj instanceof String) {
            return (String) obj;
        }
        return defaultValue;
    }

    public ArrayList<String> getStringList(String key, ArrayList<String> defaultValue) {
        Object obj = getRaw(key);
        // Only the container type is checked, not the types of its elements.
        if (obj instanceof ArrayList<?>) {
            return (ArrayList<String>) obj;
        }
        return defaultValue;
    }

    public LocalDate getDate(String key, LocalDate defaultValue) {
        Object obj = getRaw(key);
        LocalDate result = null;
        // Only strings are parsed, so a LocalDate object put directly with put gives defaultValue.
        if (obj instanceof String) {
            result = parseDate((String) obj);
        }
        if (result == null) {
            return defaultValue;
        }
        return result;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object obj = getRaw(key);
        // Only a Boolean counts; a stored string such as "true" gives defaultValue.
        if (obj instanceof Boolean) {
            return ((Boolean) obj).booleanValue();
        }
        return defaultValue;
    }

    public void putValue(String key, Object value) {
        // Null is never stored: the key is removed instead.
        if (value == null) {
            remove(key);
            return;
        }

        if (value instanceof LocalDate) {
            put(key, formatDate((LocalDate) value));
        } else {
            put(key, value);
        }
    }

}
