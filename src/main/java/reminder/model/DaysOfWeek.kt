package reminder.model

import java.util.Locale
import org.threeten.bp.temporal.WeekFields

/**
 * Sorts the days in week order, starting from the locale's first day of the week.
 */
fun MutableList<DayOfWeek2>.sortDaysOfWeek(): MutableList<DayOfWeek2> {
    val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
    sortBy { (it.toWeekday().value - firstDayOfWeek.value + 7) % 7 }
    return this
}
