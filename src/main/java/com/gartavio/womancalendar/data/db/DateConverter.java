package com.gartavio.womancalendar.data.db;

import java.util.Map;

import app.cycle3.IntegerList;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

/**
 * The column conversions under the names the DAOs call them; the text forms are those of
 * TypeConverters (ISO dates and date-times, JSON lists and maps). Every method maps null to null.
 */
public class DateConverter {

    public static String localDateToString(LocalDate date) {
        return TypeConverters.formatDate(date);
    }

    public static LocalDate stringToLocalDate(String date) {
        return TypeConverters.parseDate(date);
    }

    /** Reads a date column, such as a date() alias of a date-time column. */
    public static LocalDate toLocalDate(String date) {
        return TypeConverters.parseDate(date);
    }

    public static String localDateTimeToString(LocalDateTime dateTime) {
        return TypeConverters.formatDateTime(dateTime);
    }

    public static LocalDateTime stringToLocalDateTime(String dateTime) {
        return TypeConverters.parseDateTime(dateTime);
    }

    public static String fromLocalDateTime(LocalDateTime dateTime) {
        return TypeConverters.formatDateTime(dateTime);
    }

    public static LocalDateTime toLocalDateTime(String dateTime) {
        return TypeConverters.parseDateTime(dateTime);
    }

    public static IntegerList fromString(String jsonValuesList) {
        cycle.IntegerList values = TypeConverters.parseIntensity(jsonValuesList);
        return values != null ? new IntegerList(values.getValues()) : null;
    }

    public static String integerListToString(IntegerList values) {
        return values != null ? TypeConverters.formatIntensity(new cycle.IntegerList(values.getValues())) : null;
    }

    public static Map<String, Object> mapFromString(String jsonMap) {
        return TypeConverters.parseMap(jsonMap);
    }

    public static String mapToString(Map<String, Object> map) {
        return TypeConverters.formatMap(map);
    }
}
