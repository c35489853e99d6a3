/*
 * Recomputes and reschedules a single reminder type. It loads the stored reminder, or creates a
 * default one through ReminderFactory, and unschedules it. If the reminder is active, it computes
 * the next fire time from the reminder's weekdays and times-of-day. The result is stored through
 * removeReminder. It is scheduled again only if that time is still ahead, and errors are logged
 * with the type and then re-emitted.
 */
package app.reminder.interactor

import analytics.events.LogEvent
import app.common.CompletableUseCase
import app.content2.TrackEventUseCase
import app.meta.ChangeListener
import app.meta.ReminderRepository
import app.reminder.MultiTimeReminder
import app.reminder.ReminderFactory
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.temporal.TemporalAdjusters

class UpdateReminderUseCase (
    private val reminderService: ChangeListener,
    private val trackEventUseCase: TrackEventUseCase,
    private val reminderRepository: ReminderRepository
) : CompletableUseCase<Int?>() {

    override fun execute(reminderType: Int?): Completable {
        // This throws synchronously when execute is called, instead of returning an error
        // Completable, so logErrorAndResume never sees it.
        if (reminderType == null) throw ValidationException("Cannot update reminder: reminderType is null")

        // Every loaded reminder is deactivated before the enabled filter runs, so a disabled one
        // loses its pending schedule. When a filter rejects the reminder, the Maybe is empty and
        // the Completable simply completes.
        return loadRemindersByType(reminderType)
            .doOnSuccess(::deactivateReminder)
            .filter(::isReminderEnabled)
            .map(::computeNextReminderTime)
            .doOnSuccess(::saveReminder)
            .filter(::isReminderInFuture)
            .doOnSuccess(::activateReminder)
            .ignoreElement()
            .onErrorResumeNext { throwable -> logErrorAndResume(reminderType, throwable) }
    }

    /**
     * An empty repository result is replaced by the factory default. If the object is not a
     * MultiTimeReminder, cast raises ClassCastException, which reaches the error handler.
     */
    private fun loadRemindersByType(reminderType: Int): Single<MultiTimeReminder> = reminderRepository.get(reminderType)
        .defaultIfEmpty(ReminderFactory.create(reminderType))
        .toSingle()
        .cast(MultiTimeReminder::class.java)


    /**
     * Example: today is Monday at 21:00, the days are Monday and Wednesday, and times are [09:00,
     * 20:00]. Monday moves to next week because 21:00 is after 20:00. The sorted dates then expand
     * to Wed 09:00, Wed 20:00, next Mon 09:00 and next Mon 20:00, and the first one after now, Wed
     * 09:00, is picked. The times list must be non-empty and in ascending order.
     */
    private fun findNextNotificationTime(reminder: MultiTimeReminder): MultiTimeReminder {
        val currentDateTime = LocalDate.now().atStartOfDay()
        val lastTime = reminder.times[reminder.times.size - 1]
        // DayOfWeek.of accepts only 1 to 7 and throws DateTimeException otherwise.
        val weekDays = reminder.daysOfWeek.map { DayOfWeek.of(it.dayOfWeek) }
        val dateTimes = weekDays
            .map { weekDay ->
                var date = currentDateTime.with(TemporalAdjusters.nextOrSame(weekDay))

                if (date.isEqual(currentDateTime) && LocalTime.now().isAfter(lastTime)) {
                    date = date.plusWeeks(1)
                }

                return@map date
            }
            .filterNot { dateTime -> dateTime.isBefore(currentDateTime) }
            .sorted()
            .flatMap { dateTime ->
                return@flatMap reminder.times.map { localTime -> dateTime.with(localTime) }
            }

        val nextNotificationTime = dateTimes.firstOrNull { dateTime ->
            dateTime.isAfter(
                LocalDateTime.now()
            )
        }

        // When no date qualifies, for example with no weekdays set, createdAt keeps its old value,
        // and isReminderInFuture then decides whether it is scheduled.
        if (nextNotificationTime != null) reminder.createdAt = nextNotificationTime
        return reminder
    }

    private fun deactivateReminder(reminder: MultiTimeReminder) = reminderService.onItemRemoved(reminder)

    private fun activateReminder(reminder: MultiTimeReminder) = reminderService.onItemSelected(reminder)

    private fun isReminderEnabled(reminder: MultiTimeReminder): Boolean = reminder.isActive

    private fun computeNextReminderTime(reminder: MultiTimeReminder): MultiTimeReminder = findNextNotificationTime(reminder)

    private fun saveReminder(reminder: MultiTimeReminder) = reminderRepository.removeReminder(reminder)

    /**
     * The reminder has already been saved by this point, so a past time is still stored but is not
     * scheduled.
     */
    private fun isReminderInFuture(reminder: MultiTimeReminder): Boolean = reminder.createdAt.isAfter(LocalDateTime.now())

    private fun logErrorAndResume(reminderType: Int?, throwable: Throwable): CompletableSource {
        trackEventUseCase.execute(LogEvent("$TAG $reminderType", throwable))
        return Completable.error(throwable)
    }

    companion object {
        private val TAG: String = UpdateReminderUseCase::class.java.simpleName
    }
}
