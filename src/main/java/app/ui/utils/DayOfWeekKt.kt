/*
 * Treats a day of week as weekend only when it is Saturday or Sunday.
 */
package app.ui.utils

import org.threeten.bp.DayOfWeek

fun DayOfWeek.isWeekend(): Boolean {
    return DayOfWeek.SATURDAY == this || DayOfWeek.SUNDAY == this
}
