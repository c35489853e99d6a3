/*
 * Rebuilds the three default reminders, one for period start, one for ovulation and one for period
 * end, and stores them together in the repository. Each one starts active only if the notification
 * check returns true. Once saved, their settings are turned into user-property values and passed
 * to the tracking use case. The reminders must be saved before the analytics event is built,
 * because that event is derived from the same in-memory objects.
 */
package app.reminder.interactor

import analytics.events.UserPropertiesEvent
import app.content2.TrackEventUseCase
import app.meta.ReminderRepository
import app.metaparams.Reminder as OvulationReminder
import app.metaparams.ReminderSchedule
import app.permission2.IsNotificationsEnabledUseCase
import dradario.NoteReminder
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import usecase.CoroutineUseCase

class ReminderSyncUseCase(
        private val trackEventUseCase: TrackEventUseCase,
        private val reminderRepository: ReminderRepository,
        private val isNotificationsEnabledUseCase: IsNotificationsEnabledUseCase) : CoroutineUseCase<Void?, Void?>() {
    override suspend fun execute(param: Void?): Void? {
        // One notification check is shared, so all three reminders get the same active flag.
        val active = isNotificationsEnabled()

        val periodReminder = createPeriodReminder(active)
        val ovulationReminder = createOvulationReminder(active)
        val periodEndReminder = createPeriodEndReminder(active)

        reminderRepository.saveAll(listOf(
                periodReminder,
                ovulationReminder,
                periodEndReminder
        ))

        scheduleReminders(periodReminder, ovulationReminder, periodEndReminder)
        return null
    }

    private fun isNotificationsEnabled(): Boolean {
        // If the check produces no value, false is used, so the reminders are created inactive.
        return isNotificationsEnabledUseCase.executeNonNull(null, false)
    }

    private fun createOvulationReminder(active: Boolean): OvulationReminder {
        return OvulationReminder().also {
            it.isActive = active
            // Both timed defaults fire at 10:00, two days before the predicted date.
            it.setTime(10, 0)
            it.daysBefore = 2
        }
    }

    /**
     * Only the active flag is set here; the hour and minute reported later come from whatever
     * NoteReminder itself starts with.
     */
    private fun createPeriodEndReminder(active: Boolean): NoteReminder {
        return NoteReminder().also {
            it.isActive = active
        }
    }

    private fun createPeriodReminder(active: Boolean): ReminderSchedule {
        return ReminderSchedule().also {
            it.isActive = active
            it.setTime(10, 0)
            it.daysBefore = 2
        }
    }

    private fun scheduleReminders(periodReminder: ReminderSchedule,
                                  ovulationReminder: OvulationReminder,
                                  periodEndReminder: NoteReminder) {

        val builder = UserPropertiesEvent.builder()
        // Starts from the creation timestamp and replaces the clock part with the reminder's hour
        // and minute, with seconds set to zero.
        val scheduledTime = periodReminder.createdAt
                .withHour(periodReminder.hour)
                .withMinute(periodReminder.minute)
                .withSecond(0)
        // Minutes from the reminder day's own midnight, so 10:00 gives 600 whatever the date.
        val minutesProfileNotScheduledReminders = Duration
                .between(scheduledTime.with(LocalTime.MIDNIGHT), scheduledTime).toMinutes()
        // Each time is reported as minutes since midnight; for ovulation, hour 10 and minute 0
        // give 10 * 60 + 0 = 600.
        builder.setRemind(periodReminder.isActive)
                .setReminderDaysBefore(periodReminder.daysBefore)
                .setReminderTime(minutesProfileNotScheduledReminders.toInt())
                .setReminderTimeOvulation(ovulationReminder.hour * 60 + ovulationReminder.minute)
                .setRemindPeriodLastDay(periodEndReminder.isActive)
                .setReminderTimePeriodLastDay(periodEndReminder.hour * 60 + periodEndReminder.minute)

        // This only records analytics; no notification is scheduled by this method.
        trackEventUseCase.execute(builder.build())
    }

}
