/*
 * Reschedules the type-22 reminder relative to the profile's timestamp. It loads the reminder,
 * reports it removed, moves or deactivates it, deletes it from the repository, then reports it
 * selected only when it is active and still in the future.
 */
package app.reminder3

import app.common.CompletableUseCase
import app.meta.ReminderRepository
import app.meta.ChangeListener as ReminderService
import app.meta.clampToWindow
import app.meta.spreadRandomly
import app.metaparams.LabelParam
import app.profile.interactor.GetUserUseCase
import org.threeten.bp.LocalDateTime
import io.reactivex.Completable
import io.reactivex.Maybe

class ReminderScheduleUseCase(
        private val reminderService: ReminderService,
        private val getProfileUseCase: GetUserUseCase,
        private val reminderRepository: ReminderRepository
) : CompletableUseCase<LocalDateTime>() {

    /**
     * With no profile, or a profile without a timestamp, the reminder is not touched and Completable.complete()
     * is returned directly.
     */
    override fun execute(now: LocalDateTime?): Completable =
            getProfileUseCase.execute(null)?.timestamp?.let { profileCreatedAt ->
                getReminderSingle()
                        .doOnSuccess(reminderService::onItemRemoved)
                        .map { reminder ->
                            // A past reminder is moved to an hour after the profile time and
                            // deactivated if that time has passed as well
                            if (!reminder.createdAt.isAfter(now.orNow)) {
                                // E.g. now 10:00: a profile at 08:00 gives 09:00, still past, so
                                // the reminder is deactivated; a profile at 09:30 gives 10:30,
                                // which goes on to be adjusted.
                                reminder.createdAt = profileCreatedAt.plusHours(1)
                                if (!reminder.createdAt.isAfter(now.orNow)) {
                                    reminder.isActive = false
                                    return@map reminder
                                }
                                // Adjustments run only for a moved reminder; one already in the
                                // future keeps its time.
                                reminder.spreadRandomly()
                                reminder.clampToWindow()
                            }
                            // This is reached by future reminders and successfully moved ones.
                            reminder.isActive = true
                            reminder
                        }
                        .doOnSuccess(reminderRepository::removeReminder)
                        .filter { it.isActive }
                        .filter { it.createdAt.isAfter(now.orNow) }
                        .doOnSuccess(reminderService::onItemSelected)
                        .ignoreElement()
                        .onErrorResumeNext { Completable.complete() }
            } ?: Completable.complete()

    /**
     * An empty Maybe completes without any callback; a stored value that is not a LabelParam fails
     * the cast, and onErrorResumeNext swallows that error.
     */
    private fun getReminderSingle(): Maybe<LabelParam> =
            reminderRepository
                    .get(22)
                    .cast(LabelParam::class.java)

    /**
     * Evaluated at each use, so with a null argument every comparison reads the clock afresh.
     */
    private val LocalDateTime?.orNow get() = this ?: LocalDateTime.now()
}
