/*
 * Clears reminders after a cycle change by cancelling reminder types 0, 1, 2, 5 and 7 through
 * onIndexChanged, one after another. Only when a new current cycle was created does it look up the
 * cycle containing today and refresh that cycle's reminders. This runs the previous-cycle updater
 * first and then period-end activation. A null flag counts as false, so in that case only the
 * cancellations run.
 */
package app.reminder.interactor

import app.cycle3.Cycle
import app.cycle4.FindCycleUseCase
import app.common.CompletableUseCase
import app.meta.ChangeListener
import reminder.usecase.ActivatePeriodEndReminderUseCase
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxMaybe
import org.threeten.bp.LocalDate
import io.reactivex.Completable
import reminder2.PrevCycleReminderUpdater

class UpdateRemindersAfterCycleChangedUseCase (
    private val reminderService: ChangeListener,
    private val findCycleUseCase: FindCycleUseCase,
    private val updateCycleReportStateUseCase: PrevCycleReminderUpdater,
    private val activatePeriodEndReminderUseCase: ActivatePeriodEndReminderUseCase,
) : CompletableUseCase<Boolean?>() {

    override fun execute(isNewCurrentCycleCreated: Boolean?): Completable {
        val newCycleCreated = isNewCurrentCycleCreated ?: false
        return cancelAllReminders()
            .andThen(
                updateRemindersAfterCycleChange(newCycleCreated)
            )
    }


    /**
     * If no cycle is found, this returns null, and rxMaybe turns that into an empty Maybe.
     * flatMapCompletable then completes without scheduling anything.
     */
    private suspend fun findCurrentCycle(): Cycle? = findCycleUseCase.executeOrDefault(FindCycleUseCase.FindCycleParams(LocalDate.now(), true), null)

    /**
     * The actions run in order, so an exception in one skips the later cancellations and the
     * scheduling step.
     */
    private fun cancelAllReminders(): Completable = Completable.fromAction(this::cancelRemindersType0)
        .andThen(Completable.fromAction(this::cancelRemindersType1))
        .andThen(Completable.fromAction(this::cancelRemindersType2))
        .andThen(Completable.fromAction(this::cancelRemindersType5))
        .andThen(Completable.fromAction(this::cancelRemindersType7))

    private fun cancelRemindersType0() = reminderService.onIndexChanged(0)

    private fun cancelRemindersType1() = reminderService.onIndexChanged(1)

    private fun cancelRemindersType2() = reminderService.onIndexChanged(2)

    private fun cancelRemindersType5() = reminderService.onIndexChanged(5)

    private fun cancelRemindersType7() = reminderService.onIndexChanged(7)

    private fun updateRemindersAfterCycleChange(isNewCurrentCycleCreated: Boolean): Completable = if (!isNewCurrentCycleCreated) Completable.complete() else rxMaybe { findCurrentCycle() }.flatMapCompletable { cycle ->
        scheduleRemindersForCycle(cycle)
    }

    /**
     * invoke2(cycle) is called while the chain is built, but its Completable is subscribed only
     * after the report-state update finishes.
     */
    private fun scheduleRemindersForCycle(cycle: Cycle): Completable = rxCompletable { updateCycleReportStateUseCase.executeOrDefault(cycle, Unit) }
        .andThen(activatePeriodEndReminderUseCase.invoke2(cycle))
}
