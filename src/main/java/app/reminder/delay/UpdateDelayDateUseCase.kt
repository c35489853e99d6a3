/*
 * Recomputes when the stored type-5 reminder fires, taking the start of the current cycle plus two
 * days, or the next cycle's start plus two days when that date is unusable, and keeping the
 * reminder's own hour and minute. execute chains every step in Rx order. Suspend lookups are
 * bridged with rxMaybe, where a null result becomes an empty Maybe. The change listener is
 * notified, the repository receives the reminder, and a second listener call happens only for
 * active reminders whose time has not passed. Errors are logged as an event and swallowed, so the
 * Completable completes instead of failing.
 */
package app.reminder.delay

import analytics.events.LogEvent
import app.common.CompletableUseCase
import app.common.NullableBox
import app.content2.TrackEventUseCase
import app.cycle3.Cycle
import app.cycle3.CycleDay
import app.cycle3.CycleInfo
import app.cycle4.FindCycleUseCase
import app.cycle4.FindDayOfCycleUseCase
import app.cycle4.GetCycleInfoUseCase
import app.cycle4.GetNextCycleUseCase
import app.meta.ChangeListener
import app.meta.ReminderRepository
import app.metaparams.ReminderParam
import app.metaparams.ReminderSchedule
import app.reminder.interactor.ReminderByTypeUseCase
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Maybe
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxMaybe
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class UpdateDelayDateUseCase(
    private val reminderService: ChangeListener,
    private val findCycleUseCase: FindCycleUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val getReminderUseCase: ReminderByTypeUseCase,
    private val reminderRepository: ReminderRepository,
    private val getCycleInfoUseCase: GetCycleInfoUseCase,
    private val getNextCycleUseCase: GetNextCycleUseCase,
    private val findDayOfCycleUseCase: FindDayOfCycleUseCase,
) : CompletableUseCase<Any>() {

    override fun execute(param: Any?): Completable {
        // Order matters: onItemRemoved sees the reminder before its date changes, the repository
        // gets the updated one, and the two filters decide whether onItemSelected runs at all.
        return queryReminder()
            .doOnSuccess { scheduleReminder(it) }
            .flatMap { getUpdatedReminder(it) }
            .doOnSuccess { saveUpdatedReminder(it) }
            .filter { isReminderActive(it) }
            .filter { isReminderInFuture(it) }
            .doOnSuccess { cancelReminder(it) }
            .ignoreElement()
            .onErrorResumeNext { handleError(it) }
    }

    // Reminder of type 5; falls back to a fresh instance when none is stored
    private fun queryReminder(): Single<ReminderParam> {
        return getReminderUseCase.execute(5)
            .defaultIfEmpty(ReminderParam())
            .toSingle()
            .cast(ReminderParam::class.java)
    }

    // Reminder of type 0; falls back to a fresh instance when none is stored
    private fun queryCycleInfo(): Single<ReminderSchedule> {
        return getReminderUseCase.execute(0)
            .defaultIfEmpty(ReminderSchedule())
            .toSingle()
            .cast(ReminderSchedule::class.java)
    }

    private fun getUpdatedReminder(reminder: ReminderParam): Single<ReminderParam> {
        // If there is no cycle, no cycle info, no day of cycle or no usable date, the chain is
        // empty and toSingle supplies an empty box, so the zip below still emits.
        val removeReminderOnError = rxMaybe { getCycleInfo() }
            .flatMap { getPeriodOptionalDate(cycleInfo = it) }
            .toSingle(NullableBox(null))
        val getRemindReminder = Single.just(reminder)

        // An empty box leaves the reminder unchanged; otherwise only createdAt is rewritten, on
        // the same instance.
        return removeReminderOnError.zipWith(getRemindReminder) { periodOptional, delayReminder ->
            applyPeriodToReminder(periodOptional, delayReminder)
        }
    }

    /**
     * Null when there is no next cycle or it has no info; rxMaybe then completes empty.
     */
    private suspend fun getNextCycleInfo(cycleEntity: Cycle): CycleInfo? {
        val nextCycle = getNextCycleUseCase.executeOrDefault(cycleEntity, null)
        return nextCycle?.let { getCycleInfoUseCase.executeOrDefault(it, null) }
    }

    /**
     * Looks up the cycle that contains today; null if none is found.
     */
    private suspend fun getCycleInfo(): CycleInfo? {
        val today = LocalDate.now()
        val cycleEntity = findCycleUseCase.executeOrDefault(FindCycleUseCase.FindCycleParams(today, false), null)
        return cycleEntity?.let { getCycleInfoUseCase.executeOrDefault(it, null) }

    }

    /**
     * Wraps the chosen date in a NullableBox so it can be zipped with the reminder.
     */
    private fun getPeriodOptionalDate(cycleInfo: CycleInfo): Maybe<NullableBox<LocalDate>> {
        val periodDate = rxMaybe {
            findDayOfCycleUseCase.executeOrDefault(FindDayOfCycleUseCase.DayOfCycleParams.FindByDateParams(LocalDate.now()), null)
        }
            .flatMap { getPeriodDate(cycleInfo, it) }

        return periodDate.map { NullableBox(it) }
    }

    /**
     * Prefers the current cycle's remind date; the next-cycle branch is subscribed only through
     * switchIfEmpty when that date fails the check.
     */
    private fun getPeriodDate(cycleInfo: CycleInfo, cycleDay: CycleDay): Maybe<LocalDate> {
        val remindAt = Maybe.fromCallable { calculateRemindDate(cycleInfo) }
            .filter { isValidRemindDate(cycleDay, it) }

        val nextCycleDate = rxMaybe { getNextCycleInfo(cycleInfo.cycleEntity) }
            .flatMap { findNextCycleDate(it) }

        return remindAt
            .switchIfEmpty(nextCycleDate)
    }

    /**
     * A cycle that began three days ago gives a date one day in the past, which isValidRemindDate
     * rejects.
     */
    private fun calculateRemindDate(cycleInfo: CycleInfo): LocalDate =
        cycleInfo.cycleEntity.startDate.plusDays(2L)

    /**
     * The date must be strictly after today, so a cycle that began two days ago gives today and is
     * rejected; a day whose dayType is 1 rejects any date.
     */
    private fun isValidRemindDate(cycleDay: CycleDay, remindAt: LocalDate) =
        remindAt.isAfter(LocalDate.now()) && cycleDay.dayType != 1

    /**
     * The stored type-0 schedule is only awaited, not read; the date comes from nextInfo, and a
     * failed cast or lookup surfaces as an error.
     */
    private fun findNextCycleDate(nextInfo: CycleInfo): Maybe<LocalDate> {
        return queryCycleInfo()
            .toMaybe()
            .map { calculateRemindDate(nextInfo) }
    }

    /**
     * With hour 9 and minute 30, a remind date becomes that day at 09:30.
     */
    private fun applyPeriodToReminder(periodOptional: NullableBox<LocalDate>, delayReminder: ReminderParam): ReminderParam {
        val remindDate = if (periodOptional.isEmpty()) null else periodOptional.getOrThrow()
        remindDate?.let {
            val calculatedDateTime = it.atTime(delayReminder.hour, delayReminder.minute)
            delayReminder.createdAt = calculatedDateTime
        }

        return delayReminder
    }

    private fun scheduleReminder(reminder: ReminderParam) {
        reminderService.onItemRemoved(reminder)
    }

    private fun cancelReminder(reminder: ReminderParam) {
        reminderService.onItemSelected(reminder)
    }

    private fun saveUpdatedReminder(reminder: ReminderParam) {
        reminderRepository.removeReminder(reminder)
    }

    private fun isReminderActive(reminder: ReminderParam): Boolean =
        reminder.isActive

    /**
     * A reminder set exactly to the current instant counts as still in the future.
     */
    private fun isReminderInFuture(reminder: ReminderParam): Boolean {
        val isNowBefore = reminder.createdAt >= LocalDateTime.now()
        return isNowBefore
    }

    /**
     * Returning complete makes execute finish normally after any upstream failure.
     */
    private fun handleError(it: Throwable): CompletableSource {
        val eventRegister = LogEvent(UpdateDelayDateUseCase::class.java.simpleName, it)
        trackEventUseCase.execute(eventRegister)
        return Completable.complete()
    }

}
