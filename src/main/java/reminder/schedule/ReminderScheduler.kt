/*
 * Computes and stores the next daily reminder as an RxJava Completable. It loads the stored
 * TimerParam, or creates one at 14:00 on the current date, and passes it to the listener's
 * onItemRemoved. It then moves an elapsed time to the next day, or deactivates the reminder once
 * onboarding is 28 or more days old, and hands it to reminderRepository.removeReminder. Only an
 * active reminder that is still in the future reaches onItemSelected. Any error in the chain is
 * swallowed.
 */
package reminder.schedule

import app.common.CompletableUseCase
import app.meta.ChangeListener
import app.meta.ReminderRepository
import app.meta.spreadRandomly
import app.metaparams.TimerParam
import app.profile.interactor.GetDaysSinceProfileUseCase
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Maybe

class ReminderScheduler(
    private val reminderService: ChangeListener,
    private val reminderRepository: ReminderRepository,
    private val getDaysSinceOnBoardingCompletedUseCase: GetDaysSinceProfileUseCase
) : CompletableUseCase<LocalDateTime?>() {

    /**
     * With a null now the clock is read again at each step, so the steps can compare against
     * slightly different instants.
     */
    override fun execute(now: LocalDateTime?): Completable {
        val time = getCurrentDate(now)
        return createReminderSingle(time)
            .doOnSuccess { startReminder(it) }
            .map { scheduleNextReminder(now, it) }
            .doOnSuccess { saveReminder(it) }
            .filter { isEnabled(it) }
            .filter { isScheduledAfter(now, it) }
            .doOnSuccess { cancelReminder(it) }
            .ignoreElement()
            .onErrorResumeNext { fallbackOnError(it) }
    }

    private fun getCurrentDate(now: LocalDateTime?): LocalDateTime = now ?: LocalDateTime.now()

    /**
     * When the repository yields nothing, a fresh TimerParam is set to 14:00 on the date of now,
     * passed through spreadRandomly and removeReminder, and then joins the chain.
     */
    private fun createReminderSingle(now: LocalDateTime): Maybe<TimerParam> =
        reminderRepository.get(18).switchIfEmpty(
            Maybe.just(TimerParam()).map { updateReminderTime(now, it) }
        ).cast(TimerParam::class.java)

    private fun updateReminderTime(
        time: LocalDateTime,
        reminderEntity: TimerParam
    ): TimerParam {
        reminderEntity.createdAt = time.toLocalDate().atTime(reminderTime)
        reminderEntity.spreadRandomly()
        reminderRepository.removeReminder(reminderEntity)
        return reminderEntity
    }

    // An elapsed reminder is moved to the next day, unless 28 days have passed since onboarding.
    @Suppress("MagicNumber")
    private fun scheduleNextReminder(
        now: LocalDateTime?,
        reminderEntity: TimerParam
    ): TimerParam {
        // Not after now means elapsed, and an equal time counts too. Example: checked at 15:30, a
        // 14:00 reminder becomes 14:00 the next day before spreadRandomly is applied.
        if (!reminderEntity.createdAt.isAfter(getCurrentDate(now))) {
            val days = getDaysSinceOnBoardingCompletedUseCase.executeNonNull(null, 0)
            if (days >= 28) {
                // A deactivated reminder still goes to saveReminder, but isEnabled filters it out,
                // so onItemSelected is not called for it.
                reminderEntity.isActive = false
                return reminderEntity
            }
            reminderEntity.createdAt = getCurrentDate(now)
                .toLocalDate()
                .atTime(reminderTime)
                .plusDays(1)
            reminderEntity.spreadRandomly()
        }
        // Both still-future and rescheduled reminders end up active here.
        reminderEntity.isActive = true
        return reminderEntity
    }

    private fun isScheduledAfter(now: LocalDateTime?, reminderEntity: TimerParam): Boolean {
        return reminderEntity.createdAt.isAfter(getCurrentDate(now))
    }

    private fun isEnabled(reminderEntity: TimerParam): Boolean {
        return reminderEntity.isActive
    }

    private fun saveReminder(reminderEntity: TimerParam) {
        reminderRepository.removeReminder(reminderEntity)
    }

    private fun startReminder(reminderEntity: TimerParam) {
        reminderService.onItemRemoved(reminderEntity)
    }

    private fun cancelReminder(reminderEntity: TimerParam) {
        reminderService.onItemSelected(reminderEntity)
    }

    /**
     * Errors from any step end in completion, so callers never observe a failure.
     */
    private fun fallbackOnError(error: Throwable): CompletableSource {
        return Completable.complete()
    }

    companion object {
        private val reminderTime = LocalTime.of(14,0, 0, 0)
    }
}
