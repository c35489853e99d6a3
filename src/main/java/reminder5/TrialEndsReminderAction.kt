/*
 * Works out a trial-ends reminder time, saves it under a fixed storage key, then signals index 29
 * through the listener. The save comes first, so the new time is already stored when the listener
 * is told.
 */
package reminder5

import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

import app.meta.ChangeListener as ReminderService

import storage.Storage

import usecase.ParamUseCase

internal class TrialEndsReminderAction(
    private val keyValueStorage: Storage,
    private val reminderService: ReminderService
) : ParamUseCase<TrialEndsReminderAction.Param, Unit>() {
    data class Param(
        val trialLengthInDays: Long,
        val now: LocalDateTime? = null
    )

    override fun execute(param: Param) = param.scheduleReminder()

    protected open fun Param.scheduleReminder() {
        /**
         * The count starts from the date of now, or today's date when now is null, and ignores the
         * clock time. A 7-day trial from day D gives D plus 6 days at 10:15. A length of 0 gives
         * the day before D.
         */
        val remindAt = (now ?: LocalDateTime.now())
            .toLocalDate()
            .plusDays(trialLengthInDays - 1)
            .atTime(reminderTime)

        keyValueStorage.putDateTime("trial_ends_reminder.remind_at", remindAt)
        // 29 is the id of the trial-ends reminder
        reminderService.onIndexChanged(29)
    }

    companion object {
        private val reminderTime = LocalTime.of(10, 15)
    }
}
