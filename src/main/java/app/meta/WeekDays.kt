/*
 * Sorts week days in natural order, then applies a second stable sort driven by the default
 * locale's first day of week.
 */
package app.meta

import java.util.Locale
import org.threeten.bp.temporal.WeekFields

fun MutableList<WeekDay>.sortDays(): MutableList<WeekDay> {
    val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
    sortWith({ day1, day2 -> day1.compareTo(day2) })
    sortWith({ day1, day2 -> if (day1.dayOfWeek == firstDayOfWeek.value) -1 else 0 })
    return this
}
