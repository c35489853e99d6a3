package reminder2

import analytics.events.LogEvent
import app.common.CompletableUseCase
import app.content2.TrackEventUseCase
import app.meta.ReminderRepository
import app.meta.ChangeListener as ReminderService
import app.metaparams.LastCycleParam
import app.metaparams.ReminderSchedule
import org.threeten.bp.LocalDateTime
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Reschedules the reminder stored under type 6 against the given time, or the current time when it
 * is null.
 */
class ReminderScheduler(
    private val reminderService: ReminderService,
    private val trackEventUseCase: TrackEventUseCase,
    private val reminderRepository: ReminderRepository,
) : CompletableUseCase<LocalDateTime?>() {

    override fun execute(param: LocalDateTime?): Completable {
        // Only active reminders whose time is not in the past are passed on after saving
        return loadReminders()
            .doOnSuccess { it.enqueueReminder() }
            .flatMap { it.rescheduleReminder(param) }
            .doOnSuccess { it.saveReminder() }
            .filter { it.isActive }
            .filter { it.createdAt >= LocalDateTime.now() }
            .doOnSuccess { it.cancelReminder() }
            .ignoreElement()
            .onErrorResumeNext {
                // Any failure in the chain is logged under this class's simple name, and Completable.complete()
                // is returned in place of the error.
                trackEventUseCase.execute(LogEvent(classTag = ReminderScheduler::class.java.simpleName, throwable = it))
                Completable.complete()
            }
    }

    /**
     * A null time is replaced by the clock read on each call.
     */
    private fun LocalDateTime?.defaultToNow() = this ?: LocalDateTime.now()

    private fun loadReminders(): Single<LastCycleParam> {
        return reminderRepository.get(6).defaultIfEmpty(LastCycleParam())
            .toSingle()
            .cast(LastCycleParam::class.java)
    }

    private fun LastCycleParam.saveReminder(): Unit =
        reminderRepository.removeReminder(this)

    private fun LastCycleParam.cancelReminder(): Unit = reminderService.onItemSelected(this)

    private fun loadTimeSettings(): Single<ReminderSchedule> {
        return reminderRepository.get(0).defaultIfEmpty(ReminderSchedule())
            .toSingle()
            .cast(ReminderSchedule::class.java)
    }

    private fun LastCycleParam.enqueueReminder() = reminderService.onItemRemoved(this)

    // Moves the reminder to the configured time of day and deactivates it if that time is not after [time]
    private fun LastCycleParam.rescheduleReminder(time: LocalDateTime?): Single<LastCycleParam> {
        return loadTimeSettings()
            .map {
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
