/*
 * Builds a new reminder for type 10, 11 or 16 and throws ValidationException for any other type
 * number.
 */
package app.reminder

import com.gartavio.womancalendar.domain.common.exception.ValidationException

object ReminderFactory {

    fun create(reminderType: Int): MultiTimeReminder = when (reminderType) {
        10 -> MultiTimeReminder10()
        11 -> MultiTimeReminder11()
        16 -> MultiTimeReminder16()
        else -> throw ValidationException("Reminder is not multiTime: $reminderType")
    }

}
