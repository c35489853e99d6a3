/*
 * Reschedules one conception reminder. It loads the stored reminder or creates one dated now,
 * cancels it with the reminder service, moves an overdue time to 30 minutes after the profile
 * time, and hands it to the repository. It then schedules the reminder again only when it is
 * active and still in the future. The time parameter is used as the current moment, and null means
 * LocalDateTime.now(). Nothing runs without a profile, a profile time and available content, and
 * every error ends in normal completion.
 */
package app.conception.reminder

import app.experiments.IsProfileCompleteUseCase
import app.onboarding4.GetProfileUseCase
import app.prefs.ContentBlock as ReminderEntity
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Maybe
import org.threeten.bp.LocalDateTime
import app.meta.ChangeListener as ReminderService
import app.meta.ReminderRepository
import storage.CompletableUseCase

class ConceptionReminderUseCase(
    private val reminderService: ReminderService,
    private val getProfileUseCase: GetProfileUseCase,
    private val reminderRepository: ReminderRepository,
    private val isConceptionContentAvailableUseCase: IsProfileCompleteUseCase,
) : CompletableUseCase<LocalDateTime?>() {

    companion object {
        /**
         * Argument passed to reminderRepository.get when loading the stored reminder.
         */
        const val MAX_REMINDER_NUMBER = 24
    }

    override fun doExecute(time: LocalDateTime?): Completable {
        // A missing profile, a missing profile time or unavailable content returns Completable.complete() and
        // leaves every reminder unchanged.
        val profile = getProfileUseCase.execute(null) ?: return Completable.complete()
        val sleepTime = profile.time ?: return Completable.complete()
        if (!isConceptionContentAvailableUseCase.executeOrDefault(null, false)) return Completable.complete()

        val currentDate = getCurrentDate(time)
        // The steps are applied in this order: cancel, shift, save, check active, check still
        // ahead, schedule. A failure anywhere is handled by emptyOnError.
        return loadReminderEntities(currentDate)
            .doOnSuccess(::cancelReminder)
            .map { reminderEntity -> shiftReminderIfDue(time, sleepTime, reminderEntity) }
            .doOnSuccess(::saveReminder)
            .filter(::isReminderActive)
            .filter { reminderEntity -> isAfterNow(time, reminderEntity) }
            .doOnSuccess(::scheduleReminder)
            .ignoreElement()
            .onErrorResumeNext(::emptyOnError)
    }

    /**
     * When the repository yields nothing, a fresh ReminderEntity dated currentDate is created and
     * handed to removeReminder, so the chain still gets one entity unless get itself fails.
     */
    private fun loadReminderEntities(currentDate: LocalDateTime): Maybe<ReminderEntity> = reminderRepository
        .get(MAX_REMINDER_NUMBER)
        .switchIfEmpty(Maybe.just(ReminderEntity()).map { reminder -> reminder.updateReminderTime(currentDate) })
        .cast(ReminderEntity::class.java)

    private fun ReminderEntity.updateReminderTime(currentDate: LocalDateTime): ReminderEntity {
        createdAt = currentDate
        reminderRepository.removeReminder(this)
        return this
    }

    private fun scheduleReminder(reminderEntity: ReminderEntity) {
        reminderService.onItemSelected(reminderEntity)
    }

    private fun cancelReminder(reminderEntity: ReminderEntity) {
        reminderService.onItemRemoved(reminderEntity)
    }

    private fun saveReminder(reminderEntity: ReminderEntity) {
        // Runs before the filters, so removeReminder also receives reminders that end up inactive.
        reminderRepository.removeReminder(reminderEntity)
    }

    // An overdue reminder moves to 30 minutes after the profile time and stays active only if that is still ahead
    private fun shiftReminderIfDue(
        time: LocalDateTime?,
        sleepTime: LocalDateTime,
        reminderEntity: ReminderEntity
    ): ReminderEntity {
        // Example with now at 22:00: createdAt 21:00 and profile time 21:45 give 22:15, which is
        // active; profile time 21:00 gives 21:30, which is inactive, so the reminder stays
        // cancelled and is stored but not scheduled.
        if (!reminderEntity.createdAt.isAfter(getCurrentDate(time))) {
            reminderEntity.createdAt = sleepTime.plusMinutes(30L)
            if (!reminderEntity.createdAt.isAfter(getCurrentDate(time))) {
                reminderEntity.setActive(false)
                return reminderEntity
            }
        }
        reminderEntity.setActive(true)

        return reminderEntity
    }

    private fun isReminderActive(reminderEntity: ReminderEntity): Boolean {
        return reminderEntity.isActive
    }

    private fun isAfterNow(time: LocalDateTime?, reminderEntity: ReminderEntity): Boolean {
        // With a null time, now is read again here, so this check uses a later instant than the
        // shift did.
        return reminderEntity.createdAt.isAfter(getCurrentDate(time))
    }

    private fun getCurrentDate(time: LocalDateTime?): LocalDateTime {
        // A null time falls back to the system clock on every call.
        return time ?: LocalDateTime.now()
    }

    /**
     * Every error is ignored and the result is Completable.complete().
     */
    private fun emptyOnError(throwable: Throwable): CompletableSource {
        return Completable.complete()
    }
}
