/*
 * Sets up one reminder for the evening after the profile's next date, run as a Completable use
 * case. doExecute works out the time, then stops early if there is no next date, if the time is
 * not after the input (or now), or if the MammoNotV2 check is false. Otherwise it builds an Rx
 * chain that loads stored reminder 25 or a fresh Reminder, sets its time and enables it, then
 * saves and shows it. Errors inside that chain end in completion rather than an error.
 */
package reminder4

import app.experiments.MammoNotV2UseCase
import io.reactivex.Completable
import app.onboarding4.GetProfileUseCase
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import reminderdata.ReminderRepository
import reminderdata.ReminderService
import remindermodel.Reminder
import storage.CompletableUseCase

class MammoReminderScheduler(
    private val reminderService: ReminderService,
    private val getProfileUseCase: GetProfileUseCase,
    private val reminderRepository: ReminderRepository,
    private val isMammoNotV2AvailableUseCase: MammoNotV2UseCase
) : CompletableUseCase<LocalDateTime?>() {

    override fun doExecute(input: LocalDateTime?): Completable {
        val remindAt = nextReminderTime() ?: return Completable.complete()
        // The time must be strictly later: with remindAt at 20:00 and input at 20:00 the same day,
        // nothing is scheduled.
        if (!remindAt.isAfter(input.orNow())) return Completable.complete()

        // The availability check runs eagerly, before any part of the chain is built.
        val available = isMammoNotV2AvailableUseCase.execute(Unit, false)
        if (!available) return Completable.complete()

        return buildReminderChain(remindAt)
    }

    // The reminder fires at REMINDER_TIME on the day after the profile's next date.
    private fun nextReminderTime(): LocalDateTime? {
        val profile = getProfileUseCase.execute(null)
        val nextScreen = profile?.nextDate() ?: return null
        // Only the date part is used: a next date of day D at 14:30 gives D+1 at 20:00.
        val nextDay = nextScreen.toLocalDate().plusDays(1)
        return nextDay.atTime(REMINDER_TIME)
    }

    private fun buildReminderChain(remindAt: LocalDateTime): Completable {
        // Any load error, including a failed cast, is replaced by a new default Reminder.
        return reminderRepository.get(25)
            .cast(Reminder::class.java)
            .onErrorReturnItem(Reminder())
            .doOnSuccess { reminderService.schedule(it) }
            .map {
                // The same object is changed in place, so schedule() above gets it before these
                // fields are set, while save and show get the new values.
                it.remindAt = remindAt
                it.isEnabled = true
                it
            }
            .doOnSuccess { reminderRepository.save(it) }
            .doOnSuccess { reminderService.show(it) }
            .toCompletable()
            .onErrorResumeNext { Completable.complete() }
    }

    private fun LocalDateTime?.orNow(): LocalDateTime = this ?: LocalDateTime.now()

    companion object {
        // Fixed time of day used for every reminder this class creates.
        private val REMINDER_TIME: LocalTime = LocalTime.of(20, 0)
    }
}
