package reminder5

import io.reactivex.Completable

import org.threeten.bp.LocalDateTime

import app.prefs.GetReminderUseCase

import app.meta.ReminderRepository
import app.meta.ChangeListener as ReminderService

import storage.CompletableUseCase
import storage.Storage

class TrialEndsReminderObservable(
    private val keyValueStorage: Storage,
    private val reminderService: ReminderService,
    private val reminderRepository: ReminderRepository
) : CompletableUseCase<LocalDateTime?>() {

    /**
     * isAfter is strict, so a stored time equal to now counts as past. Otherwise, in order, the
     * alarm is cleared, remindAt is set and the reminder made active, the reminder is saved, and
     * then its alarm is set for remindAt.
     */
    override fun doExecute(now: LocalDateTime?): Completable {
        val remindAt: LocalDateTime? = keyValueStorage.getValue("trial_ends_reminder.remind_at")

        // Nothing to do when no reminder time is stored or it is already past
        if (remindAt == null || !remindAt.isAfter(now ?: LocalDateTime.now())) {
            return Completable.complete()
        }

        // 29 is the id of the trial-ends reminder; a fresh reminder is used when none is stored
        return reminderRepository.get(29)
            .cast(GetReminderUseCase::class.java)
            .defaultIfEmpty(GetReminderUseCase())
            .doOnSuccess { reminderService.onItemRemoved(it) }
            .map { prepareReminder(remindAt, it) }
            .doOnSuccess { storeReminder(it) }
            .doOnSuccess { cancelReminder(it) }
            .ignoreElement()
            .onErrorResumeNext { Completable.complete() }
    }

    /**
     * apply changes the given reminder and returns that same instance, so the later steps see the
     * new values.
     */
    private fun prepareReminder(
        remindAt: LocalDateTime,
        reminder: GetReminderUseCase
    ) = reminder.apply {
        this.createdAt = remindAt
        isActive = true
    }

    private fun storeReminder(reminder: GetReminderUseCase) {
        reminderRepository.removeReminder(reminder)
    }

    private fun cancelReminder(reminder: GetReminderUseCase) {
        reminderService.onItemSelected(reminder)
    }
}
