/*
 * Recomputes and reschedules the ovulation reminder. It loads the stored reminder, or builds a
 * default one, and schedules it. If the reminder is active, it derives a new time from the cycle
 * containing today, saves the reminder and schedules it again when that time is still ahead.
 * Errors are logged and then passed on.
 */
package reminder

import analytics.TrackEventUseCase
import app.analytics.event.LogEvent
import app.analytics.event.UserPropertiesEvent
import app.cycle4.FindCycleUseCase
import app.cycle4.GetCycleInfoUseCase
import app.cycle4.GetNextCycleUseCase
import app.prefs.Reminder3
import service.ReminderService
import app.cycle3.CycleInfo
import cycle.DateRange
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxMaybe
import notification.permission.IsNotificationAndAlarmAllowedUseCase
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import storage.CompletableUseCase

class UpdateOvulationDateUseCase(
    private val reminderService: ReminderService,
    private val getReminderUseCase: GetReminderUseCase,
    private val saveReminderUseCase: SaveReminderUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val getNextCycleUseCase: GetNextCycleUseCase,
    private val findCycleUseCase: FindCycleUseCase,
    private val getCycleInfoUseCase: GetCycleInfoUseCase,
    private val isNotificationsEnabledUseCase: IsNotificationAndAlarmAllowedUseCase,
) : CompletableUseCase<Void>() {

    /**
     * The first schedule call runs on the reminder as loaded, before the active check. When there
     * is no cycle for today, or no usable date, the chain ends empty and nothing is saved or
     * rescheduled.
     */
    override fun doExecute(param: Void?): Completable =
        loadReminder()
            .doOnSuccess(reminderService::schedule)
            .filter(Reminder3::isActive)
            .flatMap(::getUpdatedReminder)
            .doOnSuccess(saveReminderUseCase::execute)
            .filter { it.remindAt.isAfter(LocalDateTime.now()) }
            .doOnSuccess { reminderService.schedule(it) }
            .ignoreElement()
            .onErrorResumeNext {
                // The error is only logged here and then re-emitted, so the caller still sees the
                // failure.
                trackEventUseCase.trackError(LogEvent(TAG, it))
                Completable.error(it)
            }


    private suspend fun getCycleInfo(): CycleInfo? {
        // Returns null when no cycle is found for today, which makes getUpdatedReminder empty.
        val cycleEntity = findCycleUseCase.execute(FindCycleUseCase.FindCycleParams(LocalDate.now(), false)) ?: return null
        return getCycleInfoUseCase.execute(cycleEntity)
    }


    private fun buildDefaultReminder(): Reminder3 {
        // A new default reminder starts active only when notifications and alarms are allowed.
        val isActive = isNotificationsEnabledUseCase.executeNonNull(null, false)
        return Reminder3().apply {
            this.isActive = isActive
            setTime(hour = 10, minute = 0)
            delayDays = 2
        }.also {
            if (it.isActive) {
                // Despite its name, this call only records the reminder time as an analytics user
                // property.
                scheduleNotification(it)
            }
        }
    }

    private suspend fun getNextCycleInfo(cycleEntity: DateRange): CycleInfo? {
        val next = getNextCycleUseCase.execute(cycleEntity)
        return next?.let { getCycleInfoUseCase.execute(it) }
    }

    /**
     * The reminder falls delayDays before the cycle's dayCount offset. For example, a start of Mar
     * 1, dayCount 14 and delayDays 2 gives Mar 13 at the reminder's hour and minute.
     */
    private fun computeRemindAt(cycleInfo: CycleInfo, reminder: Reminder3): LocalDateTime {
        return cycleInfo.dateRange.startDate
            .plusDays(cycleInfo.dayCount)
            .minusDays(reminder.delayDays.toLong())
            .atTime(reminder.hour, reminder.minute)
    }

    /**
     * Looks up reminder id 1 and falls back to a freshly built default when none is stored.
     */
    private fun loadReminder(): Single<Reminder3> = getReminderUseCase
        .execute(1)
        .switchIfEmpty(Maybe.fromCallable { buildDefaultReminder() })
        .toSingle()
        .cast(Reminder3::class.java)

    // Falls back to the next cycle when the date in the current cycle has already passed
    private fun getReminderDate(cycleInfo: CycleInfo, reminder: Reminder3): Maybe<LocalDateTime> {
        // If no next cycle exists, the result is empty.
        val remindAt = computeRemindAt(cycleInfo, reminder)
        return Maybe.just(remindAt)
            .filter { it.isAfter(LocalDateTime.now()) }
            .switchIfEmpty(
                rxMaybe {
                    getNextCycleInfo(cycleInfo.dateRange)
                }.map { computeRemindAt(it, reminder) }
            )
    }

    private fun getUpdatedReminder(reminder: Reminder3): Maybe<Reminder3> {
        // The same reminder instance is updated in place. If the cycle info or the date is empty,
        // the zip yields nothing.
        val cycleInfo = rxMaybe { getCycleInfo() }
        return cycleInfo
            .flatMap { getReminderDate(it, reminder) }
            .zipWith(Maybe.just(reminder)) { remindAt, ovulationReminder ->
                ovulationReminder.apply { this.remindAt = remindAt }
            }
    }

    private fun scheduleNotification(reminder: Reminder3) {
        trackEventUseCase.track(
            UserPropertiesEvent.builder()
                .withReminderTimeOvulation(reminder.hour * 60 + reminder.minute)
                .build()
        )
    }

    companion object {
        private val TAG = UpdateOvulationDateUseCase::class.java.simpleName
    }
}
