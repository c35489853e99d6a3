/*
 * Declares a store of typed values under string keys: strings, string lists, booleans, ints,
 * longs, date-times and ValueMap objects. Most getters take a fallback value, while getMap and the
 * one-argument getValue take none. hasKey, remove and clear work on keys whatever the stored type.
 */
package app.common;

import java.util.List;

import org.threeten.bp.LocalDateTime;

public interface KeyValueStore {
    void setMap(String key, ValueMap map);

    void setDateTime(String key, LocalDateTime date);

    ValueMap getMap(String key);

    void clear();

    void setStringList(String key, List<String> content);

    void setString(String key, String s);

    List<String> getStringList(String preferenceKey, List<String> defaultValue);

    boolean hasKey(String key);

    String getValue(String key, String defaultValue);

    LocalDateTime getValue(String key);

    void setBoolean(String key, boolean value);

    void setLong(String key, long value);

    void setInt(String key, int value);

    int getInt(String key, int value);

    long getLong(String key, long defValue);

    boolean getBoolean(String key, boolean defValue);

    void remove(String key);
}
