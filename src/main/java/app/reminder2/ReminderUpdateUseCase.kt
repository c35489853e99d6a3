/*
 * Loads one stored reminder, or a fresh QuasaTra when none is stored, and moves its next fire time
 * (createdAt) forward according to its subtype. Control runs as one Rx chain in execute. The
 * loaded reminder goes to the ChangeListener's onItemRemoved, and inactive reminders stop there.
 * Active ones are advanced in place, and those whose new time is not in the past are saved and
 * then passed to onItemSelected. Failures are tracked and then re-emitted.
 */
package app.reminder2

import analytics.events.LogEvent
import app.common.CompletableUseCase
import app.content2.TrackEventUseCase
import dradario.BaseReminder
import dradario.ImplantReminder
import dradario.InjectionReminder
import dradario.OcReminder
import dradario.QuasaTra
import dradario.ReminderPurpose
import dradario.RingReminder
import dradario.SpiralReminder
import app.meta.ChangeListener
import app.reminder.interactor.ReminderByTypeUseCase
import app.reminder.interactor.SaveReminderUseCase
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.temporal.ChronoUnit
import io.reactivex.Completable
import io.reactivex.Single

class ReminderUpdateUseCase(
    private val reminderService: ChangeListener,
    private val trackEventUseCase: TrackEventUseCase,
    private val getReminderUseCase: ReminderByTypeUseCase,
    private val saveReminderUseCase: SaveReminderUseCase
) : CompletableUseCase<Any>() {

    /**
     * Order matters: onItemRemoved runs before the isActive filter, so inactive reminders reach it
     * too, while saving and onItemSelected happen only for active reminders whose advanced time is
     * now or later; a filtered-out reminder completes without error.
     */
    override fun execute(param: Any?): Completable =
        loadReminders()
            .doOnSuccess(::persistReminder)
            .filter { it.isActive }
            .map { advanceReminder(it) }
            .filter { it.createdAt >= LocalDateTime.now() }
            .flatMapCompletable { saveAndSchedule(it) }
            .onErrorResumeNext { logErrorAndFail(it) }

    /**
     * The cast lets the default QuasaTra and any stored subtype travel as one Single<BaseReminder>
     * into advanceReminder.
     */
    private fun loadReminders(): Single<BaseReminder> {
        // Falls back to a new pill reminder when none is stored
        return getReminderUseCase.execute(2)
            .defaultIfEmpty(QuasaTra())
            .toSingle()
            .cast(BaseReminder::class.java)
    }

    private fun logErrorAndFail(throwable: Throwable): Completable {
        val tag = ReminderUpdateUseCase::class.java.simpleName
        trackEventUseCase.execute(LogEvent(tag, throwable))
        // Re-emitting the same throwable keeps the caller's Completable failing after the event is
        // logged.
        return Completable.error(throwable)
    }

    private fun saveAndSchedule(reminder: BaseReminder): Completable {
        // Wrapping the scheduling in fromAction defers onItemSelected until the save completes
        // successfully; a failed save skips it.
        return saveReminderUseCase.execute(reminder).andThen(Completable.fromAction { scheduleReminder(reminder) })
    }

    private fun persistReminder(reminder: BaseReminder) {
        reminderService.onItemRemoved(reminder)
    }

    private fun scheduleReminder(reminder: BaseReminder) {
        reminderService.onItemSelected(reminder)
    }

    /**
     * Any reminder that is none of the listed subtypes is cast to QuasaTra; a different
     * subtype throws ClassCastException.
     */
    private fun advanceReminder(reminder: BaseReminder): BaseReminder {
        // Every branch mutates the passed instance (createdAt, often startDate and purpose) and
        // returns that same object, which is what gets saved.
        return when (reminder) {
            is ImplantReminder -> advanceYearlyReminder(reminder)
            is InjectionReminder -> advanceWeeklyReminder(reminder)
            is OcReminder -> rollWeeklyReminderForward(reminder)
            is RingReminder -> advanceCycleReminder(reminder)
            is SpiralReminder -> advanceYearlyStatusReminder(reminder)
            else -> advanceQuasaTra(reminder as QuasaTra)
        }
    }

    /**
     * Steps by termOfUse years from startDate at hour:minute until the date is not in the past,
     * moving startDate to each passed date. Example with term 3 and a start five years ago: the
     * candidate two years ago is past, so startDate moves there and createdAt lands one year
     * ahead.
     */
    private fun advanceYearlyReminder(reminder: ImplantReminder): ImplantReminder {
        with(reminder) {
            val time = LocalTime.of(hour, minute)
            var reminderDate = startDate.atTime(time).plusYears(termOfUse.toLong())
            while (reminderDate.isBefore(LocalDateTime.now())) {
                reminder.startDate = reminderDate.toLocalDate()
                reminderDate = reminderDate.plusYears(termOfUse.toLong())
            }
            reminder.createdAt = reminderDate
            return reminder
        }
    }

    /**
     * Example with periodicity 4 and a start 10 weeks ago: the candidate 6 weeks ago is past, so
     * startDate moves to it and the next date is 2 weeks ahead.
     */
    private fun advanceWeeklyReminder(reminder: InjectionReminder): InjectionReminder {
        with(reminder) {
            val now = LocalDateTime.now()
            val time = LocalTime.of(hour, minute)
            var reminderDate = startDate.atTime(time).plusWeeks(periodicity.toLong())
            while (reminderDate.isBefore(now)) {
                reminder.startDate = reminderDate.toLocalDate()
                reminderDate = reminderDate.plusWeeks(periodicity.toLong())
            }
            // WEEKS.between counts whole weeks only, so the one-week pull-back applies only when
            // the next date is at least seven days away; startDate is not moved back with it. In
            // the example, 2 weeks away becomes 1 week away.
            val weeksBetweenNowAndNextReminder = ChronoUnit.WEEKS.between(now, reminderDate)
            if (weeksBetweenNowAndNextReminder >= 1) {
                reminderDate = reminderDate.minusWeeks(1)
            }
            reminder.createdAt = reminderDate
            return reminder
        }
    }

    /**
     * startDate is left unchanged; the result is based only on whole weeks elapsed since the
     * start. Example: a start 17 days ago gives 2 elapsed weeks, so createdAt is start plus 3
     * weeks, 4 days ahead.
     */
    private fun rollWeeklyReminderForward(reminder: OcReminder): OcReminder {
        with(reminder) {
            val time = LocalTime.of(hour, minute)
            val now = LocalDateTime.now()
            val reminderDate = startDate.atTime(time)
            val weeksBetweenNowAndNextReminder = ChronoUnit.WEEKS.between(reminderDate, now)
            reminder.createdAt = startDate.atTime(time).plusWeeks(weeksBetweenNowAndNextReminder + 1)
            return reminder
        }
    }

    private fun advanceQuasaTra(reminder: QuasaTra): QuasaTra {
        with(reminder) {
            val now = LocalDateTime.now()
            val oneDayPillCycleLength = pillCount
            val time = LocalTime.of(hour, minute)
            // Both branches give startDate at hour:minute with zero seconds.
            var reminderDateTime = if (hour == 0) {
                startDate.atStartOfDay().withMinute(minute).withSecond(0)
            } else {
                startDate.atTime(time)
            }
            var daysAfterTakenFirstPill =
                ChronoUnit.DAYS.between(reminderDateTime, now)
            // Adding one makes the start day count as day 1; a time earlier than the start time on
            // the start day also counts as day 1, because DAYS.between truncates.
            daysAfterTakenFirstPill += 1

            // A cycle lasts at least 28 days
            val itemPillCycleLength =
                if (oneDayPillCycleLength > 28) oneDayPillCycleLength.toLong() else 28L

            // Rolls whole cycles into startDate. Example: pillCount 21 and a start 30 days ago
            // give day 31, which becomes day 3 with startDate 2 days ago, so the next reminder is
            // tomorrow at hour:minute.
            while (daysAfterTakenFirstPill > itemPillCycleLength) {
                daysAfterTakenFirstPill -= itemPillCycleLength
                reminder.startDate = reminder.startDate.plusDays(itemPillCycleLength)
            }

            var daysOffset: Long = 0
            // Once all pills of the cycle are counted, the offset moves the result to startDate
            // plus a full cycle. Example: pillCount 21 on day 22 gives offset 6, which is 28 days
            // from startDate.
            if (daysAfterTakenFirstPill >= oneDayPillCycleLength) {
                daysOffset = itemPillCycleLength - daysAfterTakenFirstPill
            } else {
                if (reminder.startDate == now.toLocalDate() && LocalTime.now()
                        .isBefore(time)
                ) {
                    // Minus one cancels the added day, so a start day whose time has not yet come
                    // fires today at hour:minute.
                    daysOffset = -1
                }
            }
            var daysToAddToStart: Long = 0
            // When the stored createdAt falls earlier in the day than hour:minute, the repeat
            // clock below is measured from yesterday's pill time.
            if (reminder.createdAt.toLocalTime().isBefore(time)) {
                daysToAddToStart = 1
            }
            reminderDateTime = startDate.atTime(time).plusDays(daysAfterTakenFirstPill + daysOffset)

            // One day in minutes
            val maxRepeat = 1440L

            // A pending repeat later today takes precedence over the next pill time
            val repeatAfterClock = now.minusDays(daysToAddToStart)
                .withHour(hour)
                .withMinute(minute)
                .plusMinutes(repeatAfter)
            // Example: a pill at 09:00 with repeatAfter 30 and now 09:10 gives a repeat clock of
            // 09:30, which is ahead, so that becomes createdAt instead of the next pill day.
            if (isRepeatablePill &&
                repeatAfter > 0 && repeatAfterClock.isAfter(now) && repeatAfter < maxRepeat
            ) {
                reminder.createdAt = repeatAfterClock
            } else {
                // Clearing repeatAfter stops a passed or out-of-range repeat from being
                // reconsidered on later runs.
                reminder.repeatAfter = 0
                reminder.createdAt = reminderDateTime
            }

            return reminder
        }
    }

    /**
     * oldR is the check time 21 days after start and newR is the replacement time 28 days after
     * start. When both are past, startDate and newR move in 28-day steps until newR is ahead.
     * Example: a start 30 days ago moves startDate to 2 days ago, with oldR 19 days ahead and newR
     * 26 days ahead.
     */
    private fun advanceCycleReminder(reminder: RingReminder): RingReminder {
        with(reminder) {
            val time = LocalTime.of(hour, minute)
            var oldR =
                startDate.atTime(time).plusDays(21)
            var newR =
                startDate.atTime(LocalTime.of(newRingHour, newRingMinute)).plusDays(28)
            if (oldR.isBefore(LocalDateTime.now()) && newR.isBefore(LocalDateTime.now())) {
                while (newR.isBefore(LocalDateTime.now())) {
                    newR = newR.plusDays(28)
                    startDate = startDate.plusDays(28)
                }
                oldR =
                    reminder.startDate.atTime(time).plusDays(21)
            }
            // A passed check yields NEW at newR, otherwise CHECK at oldR. Example: a start 25 days
            // ago puts oldR 4 days past and newR 3 days ahead, giving NEW.
            if (oldR.isBefore(LocalDateTime.now())) {
                reminder.createdAt = newR
                reminder.purpose = ReminderPurpose.NEW
            } else {
                reminder.createdAt = oldR
                reminder.purpose = ReminderPurpose.CHECK
            }
            return reminder
        }
    }

    /**
     * Uses the newSpiral time of day and advances startDate and the candidate together by
     * termOfUse years until the candidate is not in the past; purpose is always NEW.
     */
    private fun advanceYearlyStatusReminder(reminder: SpiralReminder): SpiralReminder {
        with(reminder) {
            val time = LocalTime.of(newSpiralHour, newSpiralMinute)
            var reminderDate = reminder.startDate.atTime(time).plusYears(termOfUse.toLong())
            while (reminderDate.isBefore(LocalDateTime.now())) {
                reminderDate = reminderDate.plusYears(termOfUse.toLong())
                startDate = startDate.plusYears(termOfUse.toLong())
            }
            reminder.createdAt = reminderDate
            reminder.purpose = ReminderPurpose.NEW

            return reminder
        }
    }
}
