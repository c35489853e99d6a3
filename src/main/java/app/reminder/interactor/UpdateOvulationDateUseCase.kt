/*
 * Recomputes when the ovulation reminder should fire from the user's cycle data, then reschedules
 * it. `execute` loads the stored reminder, or builds a default one, and always tells the listener
 * to remove it first. For active reminders it derives a fire time from today's cycle, moving to
 * the next cycle if that time has passed. It then saves the reminder and re-selects it only if the
 * saved time is still in the future. Suspend cycle lookups are bridged into Rx with `rxMaybe`, and
 * any error is logged and then rethrown.
 */
package app.reminder.interactor

import analytics.events.LogEvent
import analytics.events.UserPropertiesEvent
import app.common.CompletableUseCase
import app.content2.TrackEventUseCase
import app.cycle3.Cycle
import app.cycle3.CycleInfo
import app.cycle4.FindCycleUseCase
import app.cycle4.GetCycleInfoUseCase
import app.cycle4.GetNextCycleUseCase
import app.meta.ChangeListener
import app.metaparams.Reminder
import app.permission2.IsNotificationsEnabledUseCase
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxMaybe
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class UpdateOvulationDateUseCase(
        private val reminderService: ChangeListener,
        private val getReminderUseCase: ReminderByTypeUseCase,
        private val saveReminderUseCase: SaveReminderUseCase,
        private val trackEventUseCase: TrackEventUseCase,
        private val getNextCycleUseCase: GetNextCycleUseCase,
        private val findCycleUseCase: FindCycleUseCase,
        private val getCycleInfoUseCase: GetCycleInfoUseCase,
        private val isNotificationsEnabledUseCase: IsNotificationsEnabledUseCase) :
        CompletableUseCase<Void>() {

    override fun execute(params: Void?): Completable {
        // Removal happens before the `isActive` filter, so an inactive reminder is dropped from
        // the listener and never re-added. If no cycle info is found, the chain ends empty and
        // completes without saving.
        return loadReminder()
                .doOnSuccess { reminderService.onItemRemoved(it) }
                .filter { it.isActive }
                .flatMap { getUpdatedReminder(it) }
                .flatMap { saveReminderUseCase.execute(it).andThen(Maybe.just(it)) }
                .filter { it.createdAt.isAfter(LocalDateTime.now()) }
                .doOnSuccess { reminderService.onItemSelected(it) }
                .ignoreElement()
                .onErrorResumeNext { logRemindAt(it) }
    }

    private suspend fun fetchCycleInfo(): CycleInfo? {
        val date = LocalDate.now()
        val findCycleParams = FindCycleUseCase.FindCycleParams(date, false)
        // A missing cycle for today yields null, which `rxMaybe` turns into an empty `Maybe`.
        val cycleEntity = findCycleUseCase.executeOrDefault(findCycleParams, null)
        ?: return null
        return getCycleInfoUseCase.executeOrDefault(cycleEntity, null)
    }

    private fun logRemindAt(it: Throwable): Completable {
        trackEventUseCase.execute(LogEvent(TAG, it))
        // The error is logged and then passed on, so callers still see the failure.
        return Completable.error(it)
    }

    private suspend fun findNextCycleInfo(cycleEntity: Cycle): CycleInfo? {
        val nextCycle = getNextCycleUseCase.executeOrDefault(cycleEntity, null)
        ?: return null

        return getCycleInfoUseCase.executeOrDefault(nextCycle, null)
    }

    private fun computeRemindAt(
            cycleInfo: CycleInfo,
            reminder: Reminder
    ): LocalDateTime {
        // For example, a cycle starting 1 March with ovulation day 14, two days before and 10:00
        // gives 15 March minus 2, which is 13 March at 10:00.
        val dueDate = cycleInfo.cycleEntity.startDate
                .plusDays(cycleInfo.ovulationDay.toLong())
        return dueDate
                .minusDays(reminder.daysBefore.toLong())
                .atTime(reminder.hour, reminder.minute)
    }

    // Falls back to a freshly built default reminder when none is stored yet
    private fun loadReminder(): Single<Reminder> {
        // The default is built only when no reminder is stored.
        return getReminderUseCase.execute(1)
                .switchIfEmpty(Maybe.fromCallable { buildOvulationReminder() })
                .toSingle()
                .cast(Reminder::class.java)
    }

    // Uses the next cycle when the reminder time for the current cycle has already passed
    private fun getReminderDate(
            cycleInfoSingle: CycleInfo,
            reminder: Reminder
    ): Maybe<LocalDateTime> {
        // Only one cycle ahead is tried. If that time is also past, it is still returned, and the
        // filter in `execute` then keeps it from being selected.
        return Maybe
                .just(computeRemindAt(cycleInfoSingle, reminder))
                .filter { isInFuture(it) }
                .switchIfEmpty(rxMaybe { findNextCycleInfo(cycleInfoSingle.cycleEntity) }
                        .map { computeRemindAt(it, reminder) })
    }

    private fun isInFuture(remindAt: LocalDateTime) = remindAt.isAfter(LocalDateTime.now())

    private fun getUpdatedReminder(reminder: Reminder): Maybe<Reminder> {
        // The zip is empty whenever no date was found. Otherwise it pairs the date with the same
        // reminder instance.
        return rxMaybe { fetchCycleInfo() }.flatMap { getReminderDate(it, reminder) }
                .zipWith(Maybe
                        .just(reminder)) { remindAt, ovulationReminder -> applyRemindAt(remindAt, ovulationReminder) }
    }

    /**
     * Mutates the given reminder in place and returns it, storing the fire time in `createdAt`.
     */
    private fun applyRemindAt(
            remindAt: LocalDateTime,
            ovulationReminder: Reminder
    ) = ovulationReminder.apply { this.createdAt = remindAt }

    private fun buildOvulationReminder(): Reminder {
        // The default is active only when notifications are reported enabled, and it falls back to
        // false.
        val isOvulationOn =
                isNotificationsEnabledUseCase.executeNonNull(null, false)

        return Reminder().apply {
            isActive = isOvulationOn
            setTime(10, 0)
            daysBefore = 2
        }.apply {
            if (isActive) {
                scheduleAlarm(this)
            }
        }
    }

    private fun scheduleAlarm(ovulationReminder: Reminder) {
        // Reports the time as minutes since midnight; the default 10:00 gives 600.
        trackEventUseCase.executeSafely(
                UserPropertiesEvent.builder()
                        .setReminderTimeOvulation(ovulationReminder.hour * 60 + ovulationReminder.minute)
                        .build())
    }

    companion object {
        private val TAG = UpdateOvulationDateUseCase::class.java.simpleName
    }
}
