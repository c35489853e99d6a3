/*
 * Plans the type 9 reminder for two days after a cycle's period end. execute rejects a null cycle,
 * loads the stored reminder or a new one, and sets its date and flags. It then passes the reminder
 * to the repository's removeReminder and tells the listener that index 9 changed, in that order,
 * and completes without a value.
 */
package reminder.usecase

import app.common.CompletableUseCase
import app.common.KeyValueStore
import app.cycle3.Cycle
import app.meta.ChangeListener
import app.meta.ReminderRepository
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import dradario.NoteReminder
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import io.reactivex.Completable
import io.reactivex.Maybe

open class ActivatePeriodEndReminderUseCase(
    private val reminderRepository: ReminderRepository,
    private val keyValueStorage: KeyValueStore,
    private val reminderService: ChangeListener
) : CompletableUseCase<Cycle>() {

    protected override fun execute(cycleEntity: Cycle?): Completable {
        // A null cycle ends the chain at once with a ValidationException; nothing is read or
        // written.
        if (cycleEntity == null) {
            return Completable.error(ValidationException("Failed to activate period end reminder: cycleEntity is null"))
        }
        return queryReminder()
            .map { applyReminderSettings(cycleEntity, this, it) }
            .doOnSuccess { saveReminder(this, it) }
            .doOnSuccess { scheduleDefaultReminder(this, it) }
            .ignoreElement()
    }

    // Reminder type 9, falling back to a fresh reminder when none is stored
    private fun queryReminder(): Maybe<NoteReminder> =
        reminderRepository.get(9)
            .toSingle(NoteReminder())
            .cast(NoteReminder::class.java).toMaybe()

    companion object {
        // The reminder fires two days after the period end; on that very day it is switched off instead
        private fun applyReminderSettings(
            cycleEntity: Cycle,
            useCase: ActivatePeriodEndReminderUseCase,
            reminder: NoteReminder
        ): NoteReminder {
            val periodEnd = cycleEntity.periodEnd
            // For a period end on the 10th, alarmTime is the 12th, a date with no time of day yet.
            val alarmTime = periodEnd.plusDays(2)
            if (LocalDate.now().isEqual(alarmTime)) {
                reminder.isActive = false
                return reminder
            }
            // The time of day comes from the reminder itself, with seconds and nanoseconds zeroed,
            // so a stored 9:30 gives the 12th at 09:30:00.
            reminder.createdAt = alarmTime.atTime(reminder.hour, reminder.minute, 0, 0)
            reminder.isPlanned = true
            // Only this path records the current moment under the key; the switched-off path
            // leaves the stored value as it was.
            useCase.keyValueStorage.setDateTime("last_period_end_activated", LocalDateTime.now())
            return reminder
        }

        private fun saveReminder(
            useCase: ActivatePeriodEndReminderUseCase,
            reminder: NoteReminder
        ) {
            useCase.reminderRepository.removeReminder(reminder)
        }

        private fun scheduleDefaultReminder(
            useCase: ActivatePeriodEndReminderUseCase,
            reminder: NoteReminder
        ) {
            useCase.reminderService.onIndexChanged(9)
        }
    }
}
