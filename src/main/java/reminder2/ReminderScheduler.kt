package reminder2

import analytics.events.LogEvent
import app.common.CompletableUseCase
import app.content2.TrackEventUseCase
import app.meta.ReminderRepository
import app.meta.ReminderService
import app.metaparams.LastCycleParam
import app.metaparams.ReminderSchedule
import org.threeten.bp.LocalDateTime
import ph0.b_2
import ph0.s_2

/**
 * Reschedules the reminder stored under type 6 against the given time, or the current time when it
 * is null.
 */
internal class ReminderScheduler(
    private val reminderService: ReminderService,
    private val trackEventUseCase: TrackEventUseCase,
    private val reminderRepository: ReminderRepository,
) : CompletableUseCase<LocalDateTime?>() {

    override fun execute(param: LocalDateTime?): b_2 {
        // Only active reminders whose time is not in the past are passed on after saving
        return loadReminders()
            .m { it.enqueueReminder() }
            .q { it.rescheduleReminder(param) }
            .m { it.saveReminder() }
            .p { it.isActive }
            .k { it.createdAt >= LocalDateTime.now() }
            .h { it.cancelReminder() }
            .r()
            .z {
                // Any failure in the chain is logged under this class's simple name, and b_2.k()
                // is returned in place of the error.
                trackEventUseCase(LogEvent(name = ReminderScheduler::class.java.simpleName, throwable = it))
                b_2.k()
            }
    }

    /**
     * A null time is replaced by the clock read on each call.
     */
    private fun LocalDateTime?.defaultToNow() = this ?: LocalDateTime.now()

    private fun loadReminders(): s_2<LastCycleParam> {
        return reminderRepository.get(6).d(LastCycleParam())
            .I()
            .b(LastCycleParam::class.java)
    }

    private fun LastCycleParam.saveReminder(): Unit =
        reminderRepository.removeReminder(this)

    private fun LastCycleParam.cancelReminder(): Unit = reminderService.onItemSelected(this)

    private fun loadTimeSettings(): s_2<ReminderSchedule> {
        return reminderRepository.get(0).d(ReminderSchedule())
            .I()
            .b(ReminderSchedule::class.java)
    }

    private fun LastCycleParam.enqueueReminder() = reminderService.onItemRemoved(this)

    // Moves the reminder to the configured time of day and deactivates it if that time is not after [time]
    private fun LastCycleParam.rescheduleReminder(time: LocalDateTime?): s_2<LastCycleParam> {
        return loadTimeSettings()
            .y {
                // Keeps the date but zeroes seconds and nanos, so the times compare to the minute.
                // For example, 09:41:27 with a schedule of 08:30 becomes 08:30:00.
                createdAt = createdAt.withHour(it.hour)
                    .withMinute(it.minute).withSecond(0).withNano(0)
                // A time equal to [time] also counts as passed.
                if (createdAt.isAfter(time.defaultToNow()).not()) {
                    isActive = false
                }
                this
            }
    }
}
