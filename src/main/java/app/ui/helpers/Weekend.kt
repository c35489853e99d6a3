/*
 * Treats only Saturday and Sunday as weekend days, whatever the locale.
 */
package app.ui.helpers

import org.threeten.bp.DayOfWeek

fun DayOfWeek.isWeekend(): Boolean {
    return DayOfWeek.SATURDAY == this || DayOfWeek.SUNDAY == this
}
