/*
 * Runs stored reminders, plus one new FlagParam stamped with the current time, through a single Rx
 * chain. Each reminder goes to reminderService.onItemRemoved. It then gets a new time and active
 * flag and is passed to reminderRepository.removeReminder. Active reminders whose time is still
 * after now then go to reminderService.onItemSelected. Every failure in the chain ends as a plain
 * completion.
 */
package reminder

import app.common.CompletableUseCase
import app.feature.HasActiveProfileUseCase
import app.meta.ChangeListener
import app.meta.ReminderRepository
import app.metaparams.FlagParam
import app.profile.interactor.GetUserUseCase
import io.reactivex.Completable
import io.reactivex.Observable
import org.threeten.bp.LocalDateTime

/**
 * Schedules the stored reminders together with a new reminder set to now.
 * If the time of a reminder is not after now, it is moved to the profile time plus 30 minutes.
 * If it is still not after now, it is marked inactive and not scheduled.
 */
class ReminderUseCase(
    private val reminderService: ChangeListener,
    private val getProfileUseCase: GetUserUseCase,
    private val reminderRepository: ReminderRepository,
    private val isConceptionContentAvailableUseCase: HasActiveProfileUseCase
) : CompletableUseCase<LocalDateTime>() {

    override fun execute(now: LocalDateTime?): Completable {
        // The method completes without work when there is no user, when the user has no timestamp,
        // or when executeOrDefault returns false.
        val user = getProfileUseCase.invoke(null) ?: return Completable.complete()
        val averageCycleLength = user.timestamp ?: return Completable.complete()
        if (!isConceptionContentAvailableUseCase.executeOrDefault(null, false)) return Completable.complete()

        val nowTime = orNow(now)
        // When now is null, later checks call LocalDateTime.now() again, so they compare against
        // the time of each check, not nowTime.
        return queryReminders(nowTime)
            .doOnNext(::scheduleEntity)
            .map { reminder -> updateIfBeforeNow(now, averageCycleLength, reminder) }
            .doOnNext(::persistEntity)
            .filter(::isActive)
            .filter { reminder -> isAfterNow(now, reminder) }
            .doOnNext(::cancelEntity)
            .ignoreElements()
            .onErrorResumeNext { Completable.complete() } // ignore all failures
    }

    private fun orNow(now: LocalDateTime?): LocalDateTime {
        return now ?: LocalDateTime.now()
    }

    private fun queryReminders(now: LocalDateTime): Observable<FlagParam> {
        // Repository items come first, and the new entry is appended after them by concatWith.
        return reminderRepository.get(24).toObservable()
            .concatWith(
                Observable.just(FlagParam())
                    .map { reminderEntity -> setReminderTime(now, reminderEntity) }
            )
            .cast(FlagParam::class.java)
    }

    private fun setReminderTime(
        time: LocalDateTime,
        reminderEntity: FlagParam
    ): FlagParam {
        reminderEntity.createdAt = time
        reminderRepository.removeReminder(reminderEntity)
        return reminderEntity
    }

    /**
     * Example with now at 10:00 and a createdAt of 09:00: a base of 09:45 moves it to 10:15, which
     * is active. A base of 09:00 gives 09:30, which becomes inactive.
     */
    private fun updateIfBeforeNow(
        now: LocalDateTime?,
        averageCycleLength: LocalDateTime,
        reminder: FlagParam
    ): FlagParam {
        // A createdAt equal to now is not after it, so it is moved too.
        if (!reminder.createdAt.isAfter(orNow(now))) {
            reminder.createdAt = averageCycleLength.plusMinutes(30)
            if (!reminder.createdAt.isAfter(orNow(now))) {
                reminder.isActive = false
                return reminder
            }
        }
        // An entry that started after now keeps its time and is marked active.
        reminder.isActive = true
        return reminder
    }

    private fun persistEntity(entity: FlagParam) = reminderRepository.removeReminder(entity)

    private fun isActive(entity: FlagParam) = entity.isActive

    private fun isAfterNow(
        now: LocalDateTime?,
        entity: FlagParam
    ) = entity.createdAt.isAfter(orNow(now))


    private fun scheduleEntity(entity: FlagParam) = reminderService.onItemRemoved(entity)

    private fun cancelEntity(entity: FlagParam) = reminderService.onItemSelected(entity)

    companion object
}
