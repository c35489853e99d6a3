/*
 * Static converters between Java values and the text kept in database columns. Integer lists and
 * string-keyed maps are stored as Gson JSON, dates as ISO yyyy-MM-dd, and date-times as ISO local
 * date-time with no zone. Each format method has a matching parse method, and in every pair a null
 * value turns into null in both directions.
 */
package com.gartavio.womancalendar.data.db;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cycle.IntegerList;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public class TypeConverters {

    private static final Gson GSON = new GsonBuilder().create();
    private static final Type INTEGER_LIST_TYPE = new TypeToken<List<Integer>>() {
    }.getType();
    private static final Type MAP_TYPE = new TypeToken<Map<String, Object>>() {
    }.getType();
    private static final DateTimeFormatter DATE_FORMAT = DateTimeFormatter.ISO_LOCAL_DATE;
    private static final DateTimeFormatter DATE_TIME_FORMAT = DateTimeFormatter.ISO_LOCAL_DATE_TIME;

    public static IntegerList parseIntensity(String jsonValuesList) {
        // Gson returns null for null input, so a null column gives a null IntegerList rather than
        // an empty one.
        List<Integer> values = GSON.fromJson(jsonValuesList, INTEGER_LIST_TYPE);
        return values != null ? new IntegerList(values) : null;
    }

    public static String formatIntensity(IntegerList values) {
        if (values == null) {
            return null;
        }
        // Serialises the list held by the IntegerList wrapper, so the stored text is a plain JSON
        // array such as [2,3].
        ArrayList<Integer> list = values.getValues();
        return GSON.toJson(list, INTEGER_LIST_TYPE);
    }

    public static String formatDateTime(LocalDateTime dateTime) {
        return dateTime != null ? dateTime.format(DATE_TIME_FORMAT) : null;
    }

    public static String formatDate(LocalDate date) {
        return date != null ? date.format(DATE_FORMAT) : null;
    }

    public static Map<String, Object> parseMap(String jsonMap) {
        // Number values under Object come back as Double, so a stored {"a":1} reads back with 1.0.
        return GSON.fromJson(jsonMap, MAP_TYPE);
    }

    public static String formatMap(Map<String, Object> map) {
        if (map == null) {
            return null;
        }
        return GSON.toJson(map, MAP_TYPE);
    }

    public static LocalDate parseDate(String date) {
        // Malformed text makes parse throw DateTimeParseException; only null is allowed through.
        return date != null ? DATE_FORMAT.parse(date, LocalDate.FROM) : null;
    }

    public static LocalDateTime parseDateTime(String dateTime) {
        return dateTime != null ? DATE_TIME_FORMAT.parse(dateTime, LocalDateTime.FROM) : null;
    }
}
