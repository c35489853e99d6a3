/*
 * Keeps settings in a HashMap of String keys and plain values and reads them back through typed
 * getters. Each getter returns the caller's fallback when the key is missing or holds another
 * type. Dates are stored as ISO text by putValue and parsed back by getDate, so dates must be
 * written through putValue for getDate to find them. putValue with null removes the key instead of
 * storing null.
 */
package storage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * Implementation of {@link HashMap} that contains simple types as integer, string, etc
 * and provides some getter and setter methods specific to this package
 */
public class SettingsMap extends HashMap<String, Object> {

    private static final DateTimeFormatter isoDateFormatter = DateTimeFormatter.ISO_LOCAL_DATE;

    /**
     * Construct empty map
     */
    public SettingsMap() {
        super();
    }

    /**
     * Construct map with entries from <code>map</code>
     *
     * @param map map that contains Strings and simple types as integer, string, etc
     */
    public SettingsMap(Map<String, Object> map) {
        super();
        this.putAll(map);
    }

    /**
     * An absent key and a key mapped to null both give null, so the getters treat them alike.
     */
    private Object getRaw(String key) {
        if (!containsKey(key)) {
            return null;
        }

        return get(key);

    }

    private String formatDate(LocalDate value) {
        if (value == null) {
            return null;
        }
        return value.format(isoDateFormatter);
    }

    private LocalDate parseDate(String value) {
        if (value == null) {
            return null;
        }
        // A stored string that is not in yyyy-MM-dd form throws DateTimeParseException, which
        // propagates out of getDate instead of falling back.
        return isoDateFormatter.parse(value, LocalDate.FROM);
    }

    public Integer getInteger(String key, Integer fallbackValue) {
        Object value = getRaw(key);

        // Any Number is narrowed with intValue, so a stored 3.9 comes back as 3.
        return value instanceof Number ? ((Number) value).intValue() : fallbackValue;
    }

    public String getString(String key, String fallbackValue) {
        Object value = getRaw(key);
        return value instanceof String ? ((String) value) : fallbackValue;

    }

    public ArrayList<String> getStringList(String key, ArrayList<String> fallbackValue) {
        Object value = getRaw(key);
        // Returns the stored list instance itself, not a copy.
        return value instanceof ArrayList ? ((ArrayList<String>) value) : fallbackValue;
    }

    public LocalDate getDate(String key, LocalDate fallbackValue) {
        Object value = getRaw(key);
        LocalDate date = value instanceof String ? parseDate(((String) value)) : null;
        return date == null ? fallbackValue : date;
    }

    public boolean getBoolean(String key, boolean fallbackValue) {
        Object value = getRaw(key);

        return value instanceof Boolean ? ((Boolean) value) : fallbackValue;
    }

    public void putValue(String key, Object value) {
        if (value == null) {
            remove(key);
            return;
        }

        // A LocalDate becomes ISO text so that getDate can parse it back; any other value is
        // stored as given.
        Object rawValue = (value instanceof LocalDate)
                ? formatDate((LocalDate) value)
                : value;
        put(key, rawValue);
    }
}
