/*
 * Re-checks the stored type 9 reminder against the clock. execute loads it or a new one, tells the
 * listener to remove it, and clears isPlanned if its time has passed. It then passes the reminder
 * to the repository's removeReminder. The listener selects it again only when it is active,
 * planned and not in the past. Any error is logged under the class name and passed on.
 */
package reminder.usecase

import analytics.events.LogEvent
import app.common.CompletableUseCase
import app.content2.TrackEventUseCase
import app.meta.ChangeListener
import app.meta.ReminderRepository
import dradario.NoteReminder
import org.threeten.bp.LocalDateTime
import io.reactivex.Completable
import io.reactivex.Single

class ReminderRescheduleUseCase(
    private val reminderService: ChangeListener,
    private val trackEventUseCase: TrackEventUseCase,
    private val reminderRepository: ReminderRepository
) : CompletableUseCase<LocalDateTime>() {

    /**
     * A null argument means the current clock time is used for the planned check.
     */
    private fun resolveNow(now: LocalDateTime?): LocalDateTime = now ?: LocalDateTime.now()

    protected override fun execute(now: LocalDateTime?): Completable {
        // The removal runs for every loaded reminder before any check, so one that fails a later
        // filter ends up removed and not selected again.
        return queryReminders()
            .doOnSuccess { cancelReminder(this, it) }
            .toMaybe()
            .map { applyTimeCheck(this, now, it) }
            .doOnSuccess { persistReminder(this, it) }
            .filter { isReminderEnabled(it) }
            .filter { isInFuture(it) }
            .doOnSuccess { scheduleReminder(this, it) }
            .ignoreElement()
            .onErrorResumeNext { reportError(this, it) }
    }

    // Reminder type 9, falling back to a fresh reminder when none is stored
    private fun queryReminders(): Single<NoteReminder> =
        reminderRepository.get(9)
            .toSingle(NoteReminder())
            .cast(NoteReminder::class.java)

    companion object {
        private val TAG: String = ReminderRescheduleUseCase::class.java.simpleName

        private fun persistReminder(
            useCase: ReminderRescheduleUseCase,
            it: NoteReminder
        ) {
            useCase.reminderRepository.removeReminder(it)
        }

        private fun isReminderEnabled(
            it: NoteReminder
        ): Boolean = it.isActive && it.isPlanned

        // compareTo returns 0 for an equal time, so a reminder due right now still passes; this
        // check reads the real clock even when execute got an explicit time.
        private fun isInFuture(
            it: NoteReminder
        ): Boolean = it.createdAt.compareTo(LocalDateTime.now()) > -1

        private fun cancelReminder(
            useCase: ReminderRescheduleUseCase,
            it: NoteReminder
        ) {
            useCase.reminderService.onItemRemoved(it)
        }

        private fun scheduleReminder(
            useCase: ReminderRescheduleUseCase,
            it: NoteReminder
        ) {
            useCase.reminderService.onItemSelected(it)
        }

        private fun reportError(
            useCase: ReminderRescheduleUseCase,
            throwable: Throwable
        ): Completable {
            // The error is logged first and then rethrown, so callers still see the failure.
            useCase.trackEventUseCase.execute(LogEvent(TAG, throwable))
            return Completable.error(throwable)
        }

        // A reminder whose time is not after the given moment is no longer planned
        private fun applyTimeCheck(
            useCase: ReminderRescheduleUseCase,
            now: LocalDateTime?,
            reminder: NoteReminder
        ): NoteReminder {
            // With now at 10:00, a reminder at exactly 10:00 is not after it, gets isPlanned false
            // and is then dropped by isReminderEnabled.
            if (!reminder.createdAt.isAfter(useCase.resolveNow(now))) {
                reminder.isPlanned = false
            }
            return reminder
        }
    }
}
