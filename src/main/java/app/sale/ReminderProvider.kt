/*
 * Shared by sale types that expose a list of reminder dates.
 */
package app.sale

import org.threeten.bp.LocalDate

interface ReminderProvider {
    val reminderDates: List<LocalDate>
}
