/*
 * Turns threeten dates and times into localized display strings. Most methods convert the date to
 * epoch millis at midnight through DateTimeUtils and pass them to Android's
 * DateUtils.formatDateTime with a chosen flag set. The rest use SimpleDateFormat,
 * DateTimeFormatter or DayOfWeek display names in the default locale. Many results depend on the
 * device clock through LocalDate.now() or Year.now(): it decides when the words for yesterday,
 * today and tomorrow appear and when a year is shown. The class keeps no state, and the range
 * methods join two formatted ends with " - ".
 */
package app.date;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.format.DateUtils;

import com.gartavio.womancalendar.R;
import app.util.time.DateTimeUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.Year;
import org.threeten.bp.YearMonth;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.TextStyle;

public final class DateFormatter {

    /**
     * Gives the short weekday first and then the date from formatDateFull (abbreviated month, no
     * year); formatDateWeekday puts the same two parts in the opposite order.
     */
    public static String formatWeekdayAndDate(Context context, LocalDate date) {
        return String.format("%s, %s", formatWeekdayShort(date), formatDateFull(context, date));
    }

    /**
     * A yesterday, today or tomorrow word is prepended only for those three days relative to the
     * device date. The date and the upper-cased short weekday are always appended, giving for
     * today a string shaped like "<today word>, <date>, <WEEKDAY>".
     */
    public static String formatRelativeDayWithWeekday(Context context, LocalDate date) {
        final LocalDate now = LocalDate.now();

        final LocalDate yesterday = now.minusDays(1);
        final LocalDate tomorrow = now.plusDays(1);

        // Passed below as the abbrevMonth argument, so the month is abbreviated only when a
        // relative word precedes the date.
        boolean showDayWord = false;
        final SpannableStringBuilder builder = new SpannableStringBuilder();

        if (date.isEqual(yesterday)) {
            builder.append(context.getString(R.string.day_info_yesterday));
            builder.append(", ");
            showDayWord = true;
        } else if (date.isEqual(now)) {
            builder.append(context.getString(R.string.day_info_today));
            builder.append(", ");
            showDayWord = true;
        } else if (date.isEqual(tomorrow)) {
            builder.append(context.getString(R.string.day_info_tomorrow));
            builder.append(", ");
            showDayWord = true;
        }

        final String day = formatDateYearOptional(context, date, showDayWord);
        // Upper-casing uses the default locale, matching the locale that produced the weekday
        // name.
        final String weekDay = formatWeekdayShort(date).toUpperCase(Locale.getDefault());

        builder.append(day);
        builder.append(", ");
        builder.append(weekDay);

        return builder.toString();
    }

    public static String formatRelativeDay(Context context, LocalDate date, boolean showDayWord) {
        final LocalDate now = LocalDate.now();

        final LocalDate yesterday = now.minusDays(1);
        final LocalDate tomorrow = now.plusDays(1);

        final SpannableStringBuilder builder = new SpannableStringBuilder();

        if (date.isEqual(yesterday)) {
            builder.append(context.getString(R.string.day_info_yesterday));
        } else if (date.isEqual(now)) {
            builder.append(context.getString(R.string.day_info_today));
        } else if (date.isEqual(tomorrow)) {
            builder.append(context.getString(R.string.day_info_tomorrow));
        } else {
            if (showDayWord) {
                builder.append(formatDateMaybeYear(context, date, true));
            } else {
                builder.append(formatDateYearOptional(context, date, false));
            }
        }
        return builder.toString();
    }

    /**
     * Both timestamps come from the same now, so their difference is exactly the given minutes;
     * negative minutes give a past span and positive ones a future span, resolved to whole
     * minutes.
     */
    public static String formatRelativeTime(long minutes) {
        final LocalDateTime now = LocalDateTime.now();
        final LocalDateTime newTime = now.plusMinutes(minutes);

        return DateUtils.getRelativeTimeSpanString(
                DateTimeUtils.INSTANCE.toEpochMillis(newTime),
                DateTimeUtils.INSTANCE.toEpochMillis(now),
                DateUtils.MINUTE_IN_MILLIS
        ).toString();
    }

    /**
     * "LLL" is SimpleDateFormat's standalone abbreviated month name, rendered for midnight of the
     * given date.
     */
    public static String formatShortMonth(LocalDate date) {
        long timestamp = DateTimeUtils.INSTANCE.toEpochMillis(date.atTime(LocalTime.MIDNIGHT));
        return new SimpleDateFormat("LLL", Locale.getDefault()).format(new Date(timestamp));
    }

    /**
     * Full standalone month name ("LLLL") with its first letter capitalized, without a year.
     */
    private static String formatFullMonth(LocalDate date) {
        return formatCapitalizedMonth(date, new SimpleDateFormat("LLLL", Locale.getDefault()));
    }

    public static String formatMonthWithYear(LocalDate date) {
        return formatCapitalizedMonth(date, new SimpleDateFormat("LLLL yyyy", Locale.getDefault()));
    }

    private static boolean isNotThisYear(LocalDate date) {
        final int thisYear = LocalDate.now().getYear();
        return date.getYear() != thisYear;
    }

    /**
     * True when the range must show years. Example with current year Y: from and to both in Y
     * gives false; to in Y+1 gives true through the second clause; from in Y-1 and to in Y gives
     * true through the first clause, because the years differ and from is not in Y.
     */
    private static boolean isRangeCrossYear(LocalDate from, LocalDate to) {
        final int thisYear = LocalDate.now().getYear();

        return (from.getYear() != to.getYear() && from.getYear() != thisYear)
                || to.getYear() != thisYear;
    }

    /**
     * The month is written out, and the year is added only when the date is not in the current
     * year.
     */
    public static String formatDateWithYearIfNeeded(Context context, LocalDate date) {
        final boolean showYear = isNotThisYear(date);
        return formatDateFlags(context, date, showYear, false);
    }

    public static String formatDateOptionalYear(Context context, LocalDate date, boolean showYear) {
        return formatDateFlags(context, date, showYear, false);
    }

    /**
     * Shared by most textual formatters: exactly one of FORMAT_SHOW_YEAR or FORMAT_NO_YEAR is set,
     * FORMAT_SHOW_DATE is always added, and FORMAT_ABBREV_MONTH only on request.
     */
    private static String formatDateFlags(Context context, LocalDate date, boolean showYear, boolean abbrevMonth) {
        final long dateInMillis = DateTimeUtils.INSTANCE.toEpochMillis(date.atTime(LocalTime.MIDNIGHT));
        int flag = showYear ? DateUtils.FORMAT_SHOW_YEAR : DateUtils.FORMAT_NO_YEAR;
        flag |= DateUtils.FORMAT_SHOW_DATE;
        if (abbrevMonth) {
            flag |= DateUtils.FORMAT_ABBREV_MONTH;
        }
        return DateUtils.formatDateTime(context, dateInMillis, flag);
    }

    public static String formatDateWeekday(Context context, LocalDate date) {
        return String.format("%s, %s", formatDateFull(context, date), formatWeekdayShort(date));
    }

    /**
     * A date in another year switches to the numeric form with year via formatDateAbbrev and
     * ignores abbrevMonth; a date in the current year gets a textual date without year.
     */
    public static String formatDateMaybeYear(Context context, LocalDate date, boolean abbrevMonth) {
        final int thisYear = Year.now().getValue();
        if (thisYear != date.getYear()) {
            return formatDateAbbrev(context, date);
        } else {
            return formatDateFlags(context, date, false, abbrevMonth);
        }
    }

    /**
     * Uses the same flags as formatDateFlags with no year and no abbreviation (FORMAT_SHOW_DATE |
     * FORMAT_NO_YEAR), so it returns the same text as formatDateFullMonth.
     */
    public static String formatDateNumeric(Context context, LocalDate date) {
        final long dateMillis = DateTimeUtils.INSTANCE.toEpochMillis(date.atTime(LocalTime.MIDNIGHT));
        return DateUtils.formatDateTime(context, dateMillis, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR);
    }

    /**
     * The year is shown exactly when the date's year differs from Year.now().
     */
    public static String formatDateYearOptional(Context context, LocalDate date, boolean abbrevMonth) {
        final int thisYear = Year.now().getValue();
        final boolean showYear = (thisYear != date.getYear());
        return formatDateFlags(context, date, showYear, abbrevMonth);
    }

    /**
     * Always omits the year, even for dates in other years, and abbreviates the month.
     */
    public static String formatDateFull(Context context, LocalDate date) {
        final long dateInMillis = DateTimeUtils.INSTANCE.toEpochMillis(date.atTime(LocalTime.MIDNIGHT));
        return DateUtils
                .formatDateTime(context, dateInMillis, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_ABBREV_MONTH);
    }

    /**
     * The date with the month name written out, without the year.
     */
    public static String formatDateFullMonth(Context context, LocalDate date) {
        return formatDateFlags(context, date, false, false);
    }

    /**
     * The pattern gives the day number and the full month name in the default locale; the time
     * part of the argument is ignored.
     */
    public static String formatDayAndMonth(LocalDateTime date) {
        return DateTimeFormatter.ofPattern("d MMMM", Locale.getDefault()).format(date);
    }

    /**
     * SimpleDateFormat.format accepts the epoch millis as a Number. Only the first character is
     * upper-cased, with the default locale, because some locales return lowercase standalone month
     * names. LocalTime.MIN is midnight, the same instant the other methods use.
     */
    private static String formatCapitalizedMonth(LocalDate date, SimpleDateFormat format) {
        final String monthName = format.format(DateTimeUtils.INSTANCE.toEpochMillis(date.atTime(LocalTime.MIN)));
        return String.format("%s%s", monthName.substring(0, 1).toUpperCase(), monthName.substring(1));
    }

    /**
     * The year is added only when abbrevYearDate is true and the month lies outside the current
     * year. With abbrevYearDate false, the year never appears.
     */
    public static String formatMonth(YearMonth month, boolean abbrevYearDate) {
        final LocalDate date = month.atDay(1);
        if (date.getYear() == LocalDate.now().getYear() || !abbrevYearDate) {
            return formatFullMonth(date);
        } else {
            return formatMonthWithYear(date);
        }
    }

    public static String formatDateAbbrev(Context context, LocalDate date) {
        return formatDateNoTime(context, date, true);
    }

    /**
     * Always numeric; showYear only switches between FORMAT_SHOW_YEAR and FORMAT_NO_YEAR.
     */
    public static String formatDateNoTime(Context context, LocalDate date, boolean showYear) {
        long timestamp = DateTimeUtils.INSTANCE.toEpochMillis(date.atTime(LocalTime.MIDNIGHT));
        int flag = DateUtils.FORMAT_NUMERIC_DATE;
        flag |= showYear ? DateUtils.FORMAT_SHOW_YEAR : DateUtils.FORMAT_NO_YEAR;
        return DateUtils.formatDateTime(context, timestamp, flag);
    }

    public static String formatYear(Context context, LocalDate date) {
        long timestamp = DateTimeUtils.INSTANCE.toEpochMillis(date.atTime(LocalTime.MIDNIGHT));
        DateFormat formatter = new SimpleDateFormat("yyyy", Locale.getDefault());
        // Returns an empty string for the current year, so callers can append it without checking
        // the year themselves.
        return LocalDate.now().getYear() == date.getYear() ? "" : formatter.format(new Date(timestamp));
    }

    public static String formatDateRange(Context context, LocalDate dateFrom, LocalDate dateTo) {
        // One decision is made for both ends, so either both dates show the year or neither does.
        final boolean showYear = isRangeCrossYear(dateFrom, dateTo);
        final String fromDate = formatDateOptionalYear(context, dateFrom, showYear);
        final String toDate = formatDateOptionalYear(context, dateTo, showYear);
        return String.format("%s - %s", fromDate, toDate);
    }

    public static String formatDateRangeOptionalYear(
            Context context,
            LocalDate dateFrom,
            LocalDate dateTo,
            boolean showYear) {
        final String fromDate = formatDateOptionalYear(context, dateFrom, showYear);
        final String toDate = formatDateOptionalYear(context, dateTo, showYear);
        return String.format("%s - %s", fromDate, toDate);
    }

    public static String formatDateRangeNoTime(Context context, LocalDate dateFrom, LocalDate dateTo) {
        return String.format("%s - %s", formatDateNoTime(context, dateFrom, false), formatDateNoTime(context, dateTo, false));
    }

    public static String formatDateRangeFull(Context context, LocalDate dateFrom, LocalDate dateTo) {
        return String.format("%s - %s", formatDateFull(context, dateFrom), formatDateFull(context, dateTo));
    }

    /**
     * formatDateFull never prints a year, so the year of dateTo is appended once at the end, and
     * only when it is not the current year. This gives "<from> - <to>, <year>".
     */
    public static String formatDateRangeWithYear(Context context, LocalDate dateFrom, LocalDate dateTo) {
        final boolean toIsNotThisYear = dateTo.getYear() != LocalDate.now().getYear();
        final String toYear = String.format(Locale.getDefault(), "%s", dateTo.getYear());
        if (toIsNotThisYear) {
            return String.format(Locale.getDefault(), "%s - %s, %s", formatDateFull(context, dateFrom), formatDateFull(context, dateTo), toYear);
        } else {
            return String.format(Locale.getDefault(), "%s - %s", formatDateFull(context, dateFrom), formatDateFull(context, dateTo));
        }
    }

    public static String formatTime(Context context, LocalTime time) {
        // Today's date only supplies a day for the millis conversion; FORMAT_SHOW_TIME alone
        // renders just the time.
        final long localTime = DateTimeUtils.INSTANCE.toEpochMillis(LocalDate.now().atTime(time));
        return DateUtils
                .formatDateTime(context, localTime, DateUtils.FORMAT_SHOW_TIME);
    }

    private static String weekdayName(TextStyle textStyle, DayOfWeek dayOfWeek) {
        return dayOfWeek.getDisplayName(textStyle, Locale.getDefault());
    }

    /**
     * The day number is ISO: 1 is Monday and 7 is Sunday, and DayOfWeek.of throws outside 1..7.
     * Both branches start from the narrow standalone name; the false branch keeps only its first
     * character.
     */
    public static String formatWeekdayAt(int day, boolean shortFormat) {
        final DayOfWeek dayOfWeek = DayOfWeek.of(day);
        final String shortName = weekdayName(TextStyle.NARROW_STANDALONE, dayOfWeek);

        return shortFormat ? shortName : shortName.substring(0, 1);
    }

    public static String formatWeekdayNarrow(DayOfWeek dayOfWeek) {
        return weekdayName(TextStyle.NARROW_STANDALONE, dayOfWeek);
    }

    /**
     * Short standalone weekday name in the default locale.
     */
    public static String formatWeekdayShort(LocalDate date) {
        return weekdayName(TextStyle.SHORT_STANDALONE, date.getDayOfWeek());
    }
}
