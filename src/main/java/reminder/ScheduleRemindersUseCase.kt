/*
 * Builds the default period, ovulation and period-end reminders, saves them, and then reports
 * their settings as one user-properties event. All three are enabled only when notifications and
 * alarms are allowed. Period and ovulation reminders default to 10:00 and two days before, and the
 * period-end reminder keeps its constructor defaults. The event is sent after the save and reads
 * the same objects that were saved.
 */
package reminder

import analytics.TrackEventUseCase
import app.analytics.event.UserPropertiesEvent
import app.prefs.OvulationReminder
import app.prefs.PeriodReminder
import reminders.ReminderRepository
import periodend.PeriodEndReminder
import notification.permission.IsNotificationAndAlarmAllowedUseCase
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import usecase.SuspendUseCase

class ScheduleRemindersUseCase(
    private val trackEventUseCase: TrackEventUseCase,
    private val reminderRepository: ReminderRepository,
    private val isNotificationsEnabledUseCase: IsNotificationAndAlarmAllowedUseCase,
) : SuspendUseCase<Void?, Void?>() {

    override suspend fun buildUseCase(param: Void?): Void? {
        // This single check sets the enabled flag for all three reminders.
        val canReminderBeActive = isNotificationsEnabled()
        val periodReminder = createPeriodReminder(canReminderBeActive)
        val ovulationReminder = createOvulationReminder(canReminderBeActive)
        val periodEndReminder = createPeriodEndReminder(canReminderBeActive)
        val reminders = listOf(periodReminder, ovulationReminder, periodEndReminder)
        reminderRepository.saveReminders(reminders)
        scheduleReminders(periodReminder, ovulationReminder, periodEndReminder)
        return null
    }

    private fun isNotificationsEnabled(): Boolean {
        // The default is false, and the cast requires the use case to yield a Boolean.
        return isNotificationsEnabledUseCase.executeNonNull(null, false) as Boolean
    }

    private fun createOvulationReminder(canReminderBeActive: Boolean) = OvulationReminder().also {
        it.setEnabled(canReminderBeActive)
        it.setTime(10, 0)
        it.setDaysBefore(2)
    }

    private fun createPeriodEndReminder(canReminderBeActive: Boolean) = PeriodEndReminder().also {
        it.setEnabled(canReminderBeActive)
    }

    private fun createPeriodReminder(canReminderBeActive: Boolean) =
        PeriodReminder().also {
            it.setEnabled(canReminderBeActive)
            it.setTime(10, 0)
            it.setDaysBefore(2)
        }

    @Suppress("MagicNumber")
    private fun scheduleReminders(
        periodReminder: PeriodReminder,
        ovulationReminder: OvulationReminder,
        periodEndReminder: PeriodEndReminder,
    ) {
        val builder = UserPropertiesEvent.builder()
        // The hour and minute are taken from the reminder's own time and the seconds are zeroed,
        // so only minutes count below.
        val reminderDateTime = periodReminder.dateTime()
            .withHour(periodReminder.hour())
            .withMinute(periodReminder.minute())
            .withSecond(0)
        // Counted from the reminder day's own midnight, so 10:00 gives 600 whatever the date.
        val minutesFromMidnight =
            Duration.between(reminderDateTime.with(LocalTime.MIDNIGHT), reminderDateTime)
                .toMinutes().toInt()
        builder
            .withRemind(periodReminder.isEnabled())
            .withReminderDaysBefore(periodReminder.daysBefore())
            .withReminderTime(minutesFromMidnight)
            .withReminderTimeOvulation(ovulationReminder.hour() * 60 + ovulationReminder.minute())
            .withRemindPeriodLastDay(periodEndReminder.isEnabled())
            .withReminderTimePeriodLastDay(periodEndReminder.hour() * 60 + periodEndReminder.minute())
        // One event carries the settings of all three reminders.
        trackEventUseCase.track(builder.build())
    }
}
