/*
 * Keeps key-value settings in one private SharedPreferences file named app_preferences and serves
 * both the Storage and the KeyValueStore interface from it. Primitives go straight into the
 * preferences. String lists and maps are stored as Gson JSON strings, and date-times as ISO local
 * date-time text, so their getters decode the stored string. Every write ends with apply(), which
 * updates the in-memory preferences at once and saves to disk in the background, so a read right
 * after a write sees the new value. The KeyValueStore setters only forward to the Storage-style
 * put methods, so both interfaces see the same keys.
 */
package com.gartavio.womancalendar.data.common.storage;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.KeyValueStore;
import app.common.ValueMap;

import storage.SettingsMap;
import storage.Storage;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public class SharedPreferencesStorage implements Storage, KeyValueStore {

    /**
     * Gson instances are thread-safe, so this one instance serves every call.
     */
    private static final Gson GSON = new GsonBuilder().create();
    /**
     * The TypeToken keeps the generic type, so Gson builds a List of String rather than a raw
     * list.
     */
    private static final Type STRING_LIST_TYPE = new TypeToken<List<String>>() {
    }.getType();
    private static final Type MAP_TYPE = new TypeToken<Map<String, Object>>() {
    }.getType();
    /**
     * Writes and reads text such as yyyy-MM-ddTHH:mm:ss with no zone or offset, so a stored value
     * has no time zone.
     */
    private static final DateTimeFormatter LOCAL_DATE_TIME_FORMAT = DateTimeFormatter.ISO_LOCAL_DATE_TIME;

    private final SharedPreferences preferences;

    public SharedPreferencesStorage(Context context) {
        // The file name is shared, so any other code that opens app_preferences sees the same
        // keys.
        this.preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    @Override
    public int getInt(String entity, int entityId) {
        // The second argument is only the default returned when the key is absent.
        // SharedPreferences throws ClassCastException if the key holds a value of another type.
        return preferences.getInt(entity, entityId);
    }

    @Override
    public void putInt2(String entity, int entityId) {
        preferences.edit().putInt(entity, entityId).apply();
    }

    @Override
    public void putLong2(String entity, long entityId) {
        preferences.edit().putLong(entity, entityId).apply();
    }

    @Override
    public long getLong(String entity, long time) {
        return preferences.getLong(entity, time);
    }

    @Override
    public void putBoolean2(String entity, boolean value) {
        preferences.edit().putBoolean(entity, value).apply();
    }

    @Override
    public boolean getBoolean(String entity, boolean defaultValue) {
        return preferences.getBoolean(entity, defaultValue);
    }

    @Override
    public void clear() {
        preferences.edit().clear().apply();
    }

    @Override
    public void remove(String key) {
        // Checks first, so an absent key starts no editor and no apply.
        if (contains(key)) {
            preferences.edit().remove(key).apply();
        }
    }

    @Override
    public void putString2(String entity, String text) {
        preferences.edit().putString(entity, text).apply();
    }

    @Override
    public String getValue(String entity, String defaultValue) {
        return preferences.getString(entity, defaultValue);
    }

    @Override
    public SettingsMap getEntryType(String key) {
        // A null result means the key is absent. putEntryType with a null map stores a null
        // string, which SharedPreferences treats as a removal, so this then returns null.
        final String settingsMapString = getValue(key, null);
        if (settingsMapString == null) {
            return null;
        }
        // Gson decodes JSON numbers under Object values as Double, so an int that was stored comes
        // back as, for example, 3.0.
        return new SettingsMap(GSON.fromJson(settingsMapString, MAP_TYPE));

    }

    @Override
    public void putEntryType(String key, SettingsMap settingsMap) {
        if (settingsMap == null) {
            // SharedPreferences treats a null string as removing the key.
            putString2(key, null);
            return;
        }

        final String settingsMapString = GSON.toJson(settingsMap, MAP_TYPE);
        putString2(key, settingsMapString);
    }

    @Override
    public void putStringList(String key, List<String> list) {
        // A null list is written as the JSON text null. getStringList then parses it back to null
        // rather than returning its default.
        final String listValue = GSON.toJson(list);
        putString2(key, listValue);
    }

    @Override
    public List<String> getStringList(String key, List<String> defaultValue) {
        final String listValue = getValue(key, null);
        // The default is returned only when the key is absent.
        if (listValue == null) {
            return defaultValue;
        }
        return GSON.fromJson(listValue, STRING_LIST_TYPE);
    }

    @Override
    public boolean contains(String key) {
        return preferences.contains(key);
    }


    @Override
    public void putDateTime(String key, LocalDateTime time) {
        // Takes no null: unlike putEntryType there is no null branch, and the formatter is given
        // the value directly.
        String formatedDate = LOCAL_DATE_TIME_FORMAT.format(time);
        preferences.edit().putString(key, formatedDate).apply();
    }

    @Override
    public LocalDateTime getValue(String key) {
        // An absent key gives null. Text that is not in ISO local date-time form makes parse throw
        // DateTimeParseException.
        String scannedDate = preferences.getString(key, null);
        if (scannedDate == null) {
            return null;
        }
        return LOCAL_DATE_TIME_FORMAT.parse(scannedDate, LocalDateTime.FROM);
    }

    // KeyValueStore names for the same operations, so the app's KeyValueStore users share this
    // preferences file.

    @Override
    public void setInt(String key, int value) {
        putInt2(key, value);
    }

    @Override
    public void setLong(String key, long value) {
        putLong2(key, value);
    }

    @Override
    public void setBoolean(String key, boolean value) {
        putBoolean2(key, value);
    }

    @Override
    public void setString(String key, String s) {
        putString2(key, s);
    }

    @Override
    public void setStringList(String key, List<String> content) {
        putStringList(key, content);
    }

    @Override
    public void setDateTime(String key, LocalDateTime date) {
        putDateTime(key, date);
    }

    @Override
    public boolean hasKey(String key) {
        return contains(key);
    }

    /**
     * Stored as JSON like putEntryType, so numbers come back as Double.
     */
    @Override
    public ValueMap getMap(String key) {
        final String mapString = getValue(key, null);
        if (mapString == null) {
            return null;
        }
        // Returns null when the key is absent, the same as getEntryType.
        return new ValueMap(GSON.fromJson(mapString, MAP_TYPE));
    }

    @Override
    public void setMap(String key, ValueMap map) {
        // A null map removes the key, the same as putEntryType, so getMap then returns null.
        if (map == null) {
            putString2(key, null);
            return;
        }
        putString2(key, GSON.toJson(map, MAP_TYPE));
    }
}
