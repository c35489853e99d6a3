/*
 * Moves the reminder of type 7 to five days before the next cycle's period starts. The old alarm
 * is cancelled first, then the new date and time are saved, and the reminder is scheduled again
 * only if its time is still ahead. The clock time comes from the type 0 schedule, not from the
 * 10:00 set at first. Any error is logged and passed on.
 */
package reminder.pms

import analytics.events.LogEvent
import app.common.CompletableUseCase
import app.content2.TrackEventUseCase
import app.cycle3.Cycle
import app.cycle4.FindCycleUseCase
import app.cycle4.GetNextCycleUseCase
import app.metaparams.CounterParam
import app.metaparams.ReminderSchedule
import app.meta.SettingsBase
import app.reminder.interactor.ReminderByTypeUseCase
import app.reminder.interactor.SaveReminderUseCase
import app.meta.ChangeListener
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Maybe
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxMaybe
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class UpdatePmsDateUseCase(
    private val reminderService: ChangeListener,
    private val findCycleUseCase: FindCycleUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val getReminderUseCase: ReminderByTypeUseCase,
    private val saveReminderUseCase: SaveReminderUseCase,
    private val getNextCycleUseCase: GetNextCycleUseCase
) : CompletableUseCase<Void>() {

    override fun execute(param: Void?): Completable {
        // Cancelling happens before the next cycle is looked up, so if no next cycle is found, the
        // zip stays empty and the reminder is left cancelled and unsaved.
        return getReminder()
            .doOnSuccess { cancelReminder(it) }
            .toMaybe()
            .zipWith(rxMaybe { getNextCycle() }) { reminder, cycle -> reminder.applyCycleSchedule(cycle) }
            .flatMap { loadSettings(it) }
            .flatMap { saveThenEmit(it) }
            .filter { it.isActive }
            .filter { it.createdAt >= LocalDateTime.now() }
            .doOnSuccess { scheduleReminder(it) }
            .ignoreElement()
            .onErrorResumeNext { handleError(it) }
    }

    // Reminder goes off five days before the period starts, at 10:00
    private fun SettingsBase.applyCycleSchedule(cycleEntity: Cycle): SettingsBase {
        val date = cycleEntity.periodStart
        // This 10:00 is later replaced with the schedule's hour and minute in setCorrectTime, so
        // only the date lasts.
        this.createdAt = date.minusDays(5).atTime(10, 0, 0, 0)
        this.isActive = true
        return this
    }

    private fun loadSettings(settings: SettingsBase): Maybe<SettingsBase> {
        // Changes the same SettingsBase object in place and emits it, so the save step gets the
        // adjusted time.
        return loadSettings()
            .map { reminderEntity -> settings.apply { createdAt = setCorrectTime(this, reminderEntity) } }
    }

    private fun getReminder(): Single<SettingsBase> {
        // An empty result turns into a default CounterParam. The cast fails with an error if the
        // stored reminder is not a SettingsBase.
        return getReminderUseCase.execute(7)
            .toSingle(CounterParam())
            .cast(SettingsBase::class.java)
    }

    private fun loadSettings(): Maybe<ReminderSchedule> {
        // With no stored schedule, a default ReminderSchedule supplies the hour and minute.
        return getReminderUseCase.execute(0)
            .cast(ReminderSchedule::class.java)
            .defaultIfEmpty(ReminderSchedule())
    }

    private fun cancelReminder(it: SettingsBase) {
        reminderService.onItemRemoved(it)
    }

    private suspend fun getNextCycle(): Cycle? {
        // A null from either lookup makes rxMaybe complete empty.
        val cycle = findCycleUseCase.executeOrDefault(FindCycleUseCase.FindCycleParams(LocalDate.now(), false), null)
            ?: return null
        return getNextCycleUseCase.executeOrDefault(cycle, null)
    }

    private fun saveThenEmit(it: SettingsBase): Maybe<SettingsBase> {
        // The reminder is emitted only after the save completes, and a failed save goes to
        // handleError.
        return saveReminderUseCase.execute(it)
            .andThen(Maybe.just(it))
    }

    private fun scheduleReminder(it: SettingsBase) {
        reminderService.onItemSelected(it)
    }

    private fun handleError(it: Throwable): CompletableSource {
        // The event is logged, and the error is still returned, so callers see the failure.
        trackEventUseCase.execute(LogEvent(TAG, it))
        return Completable.error(it)
    }

    // Uses the hour and minute of the schedule reminder, shifted by 30 minutes
    private fun setCorrectTime(settings: SettingsBase, schedule: ReminderSchedule): LocalDateTime {
        val date = settings.createdAt
            .withHour(schedule.hour)
            .withMinute(schedule.minute)
        // Schedule 08:40 gives 09:10; 23:45 becomes 00:15 on the next day, four days before the
        // period starts.
        return date.plusMinutes(30)
    }

    companion object {
        private val TAG = UpdatePmsDateUseCase::class.java.simpleName
    }
}
