/*
 * Declares a key-value store with typed getters, each taking a fallback, and matching putters,
 * plus clear, remove and contains. The one-argument getValue returns a LocalDateTime and
 * getEntryType returns a SettingsMap, and neither takes a fallback.
 */
package storage;

import java.util.List;

import org.threeten.bp.LocalDateTime;

public interface Storage {

    void clear();

    void remove(String key);

    boolean contains(String key);

    void putDateTime(String key, LocalDateTime value);

    LocalDateTime getValue(String key);

    SettingsMap getEntryType(String key);


    int getInt(String key, int fallbackValue);

    long getLong(String key, long fallbackValue);

    /**
     * This two-argument overload reads a String, while the one-argument getValue reads a
     * LocalDateTime.
     */
    String getValue(String key, String fallbackValue);

    List<String> getStringList(String key, List<String> fallbackValue);

    boolean getBoolean(String key, boolean fallbackValue);

    void putInt2(String key, int value);

    void putLong2(String key, long value);

    void putString2(String key, String value);

    void putStringList(String key, List<String> value);

    void putBoolean2(String key, boolean value);

    void putEntryType(String key, SettingsMap value);

}
