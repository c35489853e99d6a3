/*
 * Maps a reminder type code (10, 16 or 11) to the schedule whose getVersion returns that code; any
 * other code throws ValidationException with the code in its message.
 */
package reminder.schedule

import com.gartavio.womancalendar.domain.common.exception.ValidationException

object ReminderScheduleFactory {

    fun create(reminderType: Int): MultiTimeReminder =
        when (reminderType) {
            10 -> MwfDefaultSchedule()
            16 -> MwfMorningSchedule()
            11 -> TwiceWeeklySchedule()
            else -> {
                throw ValidationException("Reminder is not multiTime: $reminderType")
            }
        }
}
