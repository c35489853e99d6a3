package app.conception.reminder

import app.experiments.IsProfileCompleteUseCase
import app.onboarding4.GetProfileUseCase
import app.prefs.ReminderEntity
import io.reactivex.Completable
import ki0.f_2
import io.reactivex.Maybe
import org.threeten.bp.LocalDateTime
import reminder.ReminderRepository
import reminder.ReminderService
import storage.CompletableUseCase

class ConceptionReminderUseCase(
    private val reminderService: ReminderService,
    private val getProfileUseCase: GetProfileUseCase,
    private val reminderRepository: ReminderRepository,
    private val isConceptionContentAvailableUseCase: IsProfileCompleteUseCase,
) : CompletableUseCase<LocalDateTime?>() {

    companion object {
        /**
         * Passed straight to reminderRepository.get.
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
        // The steps are applied in this order: schedule, shift, save, check active, check still
        // ahead, cancel. A failure anywhere is handled by emptyOnError.
        return loadReminderEntities(currentDate)
            .h(::scheduleReminder)
            .t { reminderEntity -> shiftReminderIfDue(time, sleepTime, reminderEntity) }
            .h(::saveReminder)
            .k(::isReminderActive)
            .k { reminderEntity -> isAfterNow(time, reminderEntity) }
            .h(::cancelReminder)
            .r()
            .y(::emptyOnError)
    }

    private fun loadReminderEntities(currentDate: LocalDateTime): Maybe<ReminderEntity> = reminderRepository
        .get(MAX_REMINDER_NUMBER)
        .F(Maybe.just(ReminderEntity()).map { reminder -> reminder.updateReminderTime(currentDate) })
        .b(ReminderEntity::class.java)

    /**
     * Changes the receiver in place, saves it and returns the same instance.
     */
    private fun ReminderEntity.updateReminderTime(currentDate: LocalDateTime): ReminderEntity {
        time = currentDate
        reminderRepository.update(this)
        return this
    }

    private fun scheduleReminder(reminderEntity: ReminderEntity) {
        reminderService.schedule(reminderEntity)
    }

    private fun cancelReminder(reminderEntity: ReminderEntity) {
        reminderService.cancel(reminderEntity)
    }

    private fun saveReminder(reminderEntity: ReminderEntity) {
        reminderRepository.update(reminderEntity)
    }

    // An overdue reminder moves to 30 minutes after the profile time and stays active only if that is still ahead
    private fun shiftReminderIfDue(
        time: LocalDateTime?,
        sleepTime: LocalDateTime,
        reminderEntity: ReminderEntity
    ): ReminderEntity {
        // A time equal to now counts as due.
        if (!reminderEntity.time.isAfter(getCurrentDate(time))) {
            // For example, a profile time of 22:00 gives 22:30 on the same date as the profile
            // time.
            reminderEntity.time = sleepTime.plusMinutes(30L)
            // If the profile time's date is already past, the shifted time is past too, so the
            // reminder is turned off.
            if (!reminderEntity.time.isAfter(getCurrentDate(time))) {
                reminderEntity.setActive(false)
                return reminderEntity
            }
        }
        // Reached when the reminder was already ahead or the shift moved it ahead.
        reminderEntity.setActive(true)

        return reminderEntity
    }

    private fun isReminderActive(reminderEntity: ReminderEntity): Boolean {
        return reminderEntity.active
    }

    private fun isAfterNow(time: LocalDateTime?, reminderEntity: ReminderEntity): Boolean {
        return reminderEntity.time.isAfter(getCurrentDate(time))
    }

    private fun getCurrentDate(time: LocalDateTime?): LocalDateTime {
        // A null time reads the clock on each call, so successive checks can see slightly
        // different instants.
        return time ?: LocalDateTime.now()
    }

    /**
     * Every error is ignored and the result is Completable.complete().
     */
    private fun emptyOnError(throwable: Throwable): f_2 {
        return Completable.complete()
    }
}
