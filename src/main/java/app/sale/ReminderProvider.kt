package app.sale

import org.threeten.bp.LocalDate

interface ReminderProvider {
    /**
     * Null is allowed here, though every subtype shown supplies a list.
     */
    val reminderDates: List<LocalDate>?
}
