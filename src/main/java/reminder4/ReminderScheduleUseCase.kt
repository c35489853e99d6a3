/*
 * Arms the reminder read by reminderRepository.get(4), and when none is stored it creates one at
 * 11:00 the next day with spreadRandomly applied. The reminder goes to onItemRemoved and is moved
 * to the next day's 11:00 slot when its time is not after now. It is then marked active, handed to
 * removeReminder, and passed to onItemSelected only if it lies in the future. Any error ends the
 * stream as a normal completion.
 */
package reminder4

import app.common.CompletableUseCase
import app.meta.ChangeListener
import app.meta.ReminderRepository
import app.meta.spreadRandomly
import app.metaparams.SnoozeParam
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import io.reactivex.Completable
import io.reactivex.Maybe

class ReminderScheduleUseCase(private val reminderService: ChangeListener, private val reminderRepository: ReminderRepository) : CompletableUseCase<LocalDateTime>() {

    private fun getCurrentDate(now: LocalDateTime?): LocalDateTime {
        return now ?: LocalDateTime.now()
    }

    // Falls back to a new reminder set for tomorrow when none is stored yet
    private fun createReminderStream(now: LocalDateTime): Maybe<SnoozeParam> {
        return reminderRepository.get(4)
            .switchIfEmpty(Maybe.just(SnoozeParam()).map {
                it.createdAt = now.toLocalDate().atTime(reminderTime).plusDays(1)
                it.spreadRandomly()
                reminderRepository.removeReminder(it)
                it
            }).cast(SnoozeParam::class.java)
    }

    override fun execute(now: LocalDateTime?): Completable {
        val currentDate = getCurrentDate(now)
        return createReminderStream(currentDate)
            .doOnSuccess { reminderService.onItemRemoved(it) }
            .map {
                // Example: with now at 12:00 and a stored time of 09:00 on the same day, the new
                // time is 11:00 tomorrow before spreading.
                if (!it.createdAt.isAfter(getCurrentDate(now))) {
                    it.createdAt = getCurrentDate(now).toLocalDate().atTime(reminderTime).plusDays(1)
                    it.spreadRandomly()
                }
                it.isActive = true
                it
            }.doOnSuccess { reminderRepository.removeReminder(it) }
            .filter { it.isActive }
            .filter { it.createdAt.isAfter(getCurrentDate(now)) }
            .doOnSuccess { reminderService.onItemSelected(it) }
            .ignoreElement()
            .onErrorResumeNext { Completable.complete() }
    }

    companion object {
        /**
         * Base time of day for every newly set reminder, before spreadRandomly is applied.
         */
        private val reminderTime = LocalTime.of(11, 0)
    }
}
