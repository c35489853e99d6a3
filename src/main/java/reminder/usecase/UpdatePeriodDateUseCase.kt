/*
 * Recomputes the type 0 reminder from the next cycle's period start. execute loads the stored
 * reminder or builds a default, tells the listener to remove it, and stops if it is inactive. It
 * then pairs the reminder with the cycle after the one containing today and dates it daysBefore
 * days ahead of that cycle's period start. If that moment is not past, it saves the reminder, has
 * the listener select it and tracks the new date. Errors anywhere are logged with the class name
 * and passed on.
 */
package reminder.usecase

import analytics.events.LogEvent
import analytics.events.UserPropertiesEvent
import app.common.CompletableUseCase
import app.content2.TrackEventUseCase
import app.cycle3.Cycle
import app.cycle4.FindCycleUseCase
import app.cycle4.GetNextCycleUseCase
import app.meta.ChangeListener
import app.metaparams.ReminderSchedule
import app.permission2.IsNotificationsEnabledUseCase
import app.reminder.interactor.ReminderByTypeUseCase
import app.reminder.interactor.SaveReminderUseCase
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxMaybe

class UpdatePeriodDateUseCase(
    private val reminderService: ChangeListener,
    private val getReminderUseCase: ReminderByTypeUseCase,
    private val saveReminderUseCase: SaveReminderUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val getNextCycleUseCase: GetNextCycleUseCase,
    private val findCycleUseCase: FindCycleUseCase,
    private val isNotificationsEnabledUseCase: IsNotificationsEnabledUseCase
) : CompletableUseCase<Void>() {

    /**
     * Each filter, or a missing next cycle, leaves the Maybe empty, which completes the chain with
     * nothing saved or selected.
     */
    protected override fun execute(voidArg: Void?): Completable =
        queryReminder()
            .map { saveReminder(this, it) }
            .filter { isEnabled(it) }
            .zipWith(rxMaybe { fetchNextCycle() }) { reminder, cycleEntity ->
                adjustReminderDate(reminder, cycleEntity)
            }
            .filter { isReminderInFuture(it) }
            .flatMapCompletable { saveAndSchedule(this, it) }
            .onErrorResumeNext { reportError(this, it) }

    // The cycle following the one that contains today, if any
    private suspend fun fetchNextCycle(): Cycle? {
        // Without a cycle containing today, or without one after it, the result is null, which
        // rxMaybe turns into an empty Maybe.
        val currentCycle = findCycleUseCase.executeOrDefault(
            FindCycleUseCase.FindCycleParams(LocalDate.now(), false),
            null
        ) ?: return null
        return getNextCycleUseCase.executeOrDefault(currentCycle, null)
    }

    // Reminder type 0, falling back to a default reminder when none is stored
    private fun queryReminder(): Single<ReminderSchedule> =
        getReminderUseCase.execute(0)
            .switchIfEmpty(Maybe.fromCallable { createReminder() })
            .toSingle()
            .cast(ReminderSchedule::class.java)

    private fun createReminder(): ReminderSchedule {
        // Only a true result counts; anything else leaves the default reminder inactive.
        val isEnabled = isNotificationsEnabledUseCase.executeNonNull(null, false) == true
        return ReminderSchedule().apply {
            isActive = isEnabled
            setTime(10, 0)
            daysBefore = 2
            // The user-property event is sent only for an enabled default; isActive here is the
            // value set two lines up.
            if (isActive) scheduleReminder(this)
        }
    }

    private fun scheduleReminder(reminder: ReminderSchedule) {
        val builder = UserPropertiesEvent.builder()
        val remindTime = reminder.createdAt
            .withHour(reminder.hour)
            .withMinute(reminder.minute)
            .withSecond(0)
        val from = remindTime.with(LocalTime.MIDNIGHT)
        // Minutes from the reminder day's own midnight, so 10:00 gives 600 whatever the date.
        val minutes = Duration.between(from, remindTime).toMinutes()
        builder
            .setRemind(reminder.isActive)
            .setReminderDaysBefore(reminder.daysBefore)
            .setReminderTime(minutes.toInt())
        trackEventUseCase.executeSafely(builder.build())
    }

    companion object {
        private val TAG = UpdatePeriodDateUseCase::class.java.simpleName

        private fun adjustReminderDate(
            reminder: ReminderSchedule,
            cycleEntity: Cycle
        ): ReminderSchedule {
            // With a period start on the 20th, daysBefore 2 and a 10:00 time, the reminder lands
            // on the 18th at 10:00.
            val date = cycleEntity.periodStart.minusDays(reminder.daysBefore.toLong())
            reminder.createdAt = date.atTime(reminder.hour, reminder.minute)
            return reminder
        }

        /**
         * A reminder timed exactly now still passes, because compareTo returns 0 and 0 is greater
         * than -1.
         */
        private fun isReminderInFuture(
            reminder: ReminderSchedule
        ): Boolean = reminder.createdAt.compareTo(LocalDateTime.now()) > -1

        /**
         * The listener call and the date event run only after the save completes; a failed save
         * skips them and reaches reportError.
         */
        private fun saveAndSchedule(
            useCase: UpdatePeriodDateUseCase,
            reminder: ReminderSchedule
        ): Completable =
            useCase.saveReminderUseCase.execute(reminder)
                .andThen(Completable.fromAction { trackAndNotify(useCase, reminder) })

        private fun reportError(
            useCase: UpdatePeriodDateUseCase,
            throwable: Throwable
        ): Completable {
            // Logs and then rethrows, so the caller still sees the failure.
            useCase.trackEventUseCase.execute(LogEvent(TAG, throwable))
            return Completable.error(throwable)
        }

        private fun saveReminder(
            useCase: UpdatePeriodDateUseCase,
            it: ReminderSchedule
        ): ReminderSchedule {
            // Tells the listener to remove the reminder before any filter runs, so an inactive or
            // past reminder stays removed.
            useCase.reminderService.onItemRemoved(it)
            return it
        }

        private fun isEnabled(
            reminder: ReminderSchedule
        ): Boolean = reminder.isActive

        private fun trackAndNotify(
            useCase: UpdatePeriodDateUseCase,
            it: ReminderSchedule
        ) {
            useCase.reminderService.onItemSelected(it)
            val event = UserPropertiesEvent.builder()
                .setNextCycleReminderDate(it.createdAt)
                .build()
            useCase.trackEventUseCase.execute(event)
        }
    }
}
