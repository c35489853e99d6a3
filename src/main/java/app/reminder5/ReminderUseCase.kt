/*
 * Loads the stored weekly reminder, or creates and saves an ovulation reminder when none exists,
 * then advances it through the type sequence once its time has passed. The chain calls
 * reminderService before advancing and passes the result to the repository. It reaches
 * onItemSelected only for an active reminder whose time is after now. Any error ends in normal
 * completion.
 */
package app.reminder5

import app.common.CompletableUseCase
import app.meta.ChangeListener
import app.meta.ReminderRepository
import app.meta.ReminderType
import app.meta.clampToWindow
import app.meta.spreadRandomly
import app.metaparams.WeeklyTypeParam
import app.profile.interactor.GetDaysSinceProfileUseCase
import app.profile.interactor.GetUserUseCase
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.temporal.ChronoUnit
import io.reactivex.Completable
import io.reactivex.Maybe

class ReminderUseCase(
    private val reminderService: ChangeListener,
    private val getProfileUseCase: GetUserUseCase,
    private val reminderRepository: ReminderRepository,
    private val getDaysSinceOnBoardingCompletedUseCase: GetDaysSinceProfileUseCase
) : CompletableUseCase<LocalDateTime?>() {

    override fun execute(now: LocalDateTime?): Completable {
        val timeZero = orNow(now)
        // timeZero is used only when a missing reminder is created. When now is null, later steps
        // call orNow(now) again, so each step reads the clock anew.
        return loadEntities(timeZero)
            .doOnSuccess { scheduleEntity(it) }
            .map { scheduleNext(now, it) }
            .doOnSuccess { saveEntity(it) }
            .filter(::isActive)
            .filter { isDueAfter(now, it) }
            .doOnSuccess { cancelEntity(it) }
            .ignoreElement()
            .onErrorResumeNext { emptyOnError(it) }
    }

    private fun scheduleEntity(reminderEntity: WeeklyTypeParam) {
        reminderService.onItemRemoved(reminderEntity)
    }

    private fun cancelEntity(reminderEntity: WeeklyTypeParam) {
        reminderService.onItemSelected(reminderEntity)
    }

    private fun saveEntity(reminderEntity: WeeklyTypeParam) {
        reminderRepository.removeReminder(reminderEntity)
    }

    private fun isActive(reminderEntity: WeeklyTypeParam) = reminderEntity.isActive

    private fun isDueAfter(now: LocalDateTime?, reminderEntity: WeeklyTypeParam) =
        reminderEntity.createdAt.isAfter(orNow(now))

    private fun emptyOnError(throwable: Throwable): Completable {
        return Completable.complete()
    }

    // Moves an elapsed reminder on to the next type a week later; deactivates it after the last type
    private fun scheduleNext(
        now: LocalDateTime?,
        reminderEntity: WeeklyTypeParam
    ): WeeklyTypeParam {
        // Elapsed means createdAt is not after now. For example, now at day D 15:30 gives a new
        // createdAt of D+7 at 10:00 before spreadRandomly adjusts it.
        return if (!reminderEntity.createdAt.isAfter(orNow(now))) {
            val nextType = nextType(reminderEntity.weeklyType)
            if (nextType == null) {
                reminderEntity.isActive = false
                // This return leaves the function and skips the also block, so a reminder past its
                // last type stays inactive and the isActive filter drops it.
                return reminderEntity
            } else {
                reminderEntity.createdAt = orNow(now)
                    .toLocalDate()
                    .atTime(defaultTime)
                    .plusDays(7)
                reminderEntity.spreadRandomly()
                reminderEntity.weeklyType = nextType
                reminderEntity
            }
        } else {
            reminderEntity
        }.also { reminder ->
            reminder.isActive = true
        }
    }

    private fun orNow(now: LocalDateTime?) =
        now ?: LocalDateTime.now()

    private fun minutesBetween(now: LocalDateTime, onboardingCompleted: LocalDateTime): Long {
        return ChronoUnit.MINUTES.between(now, onboardingCompleted)
    }

    /**
     * The order is OVULATION, LANDADOR, SLEEP, BATHING. BATHING, null and any other type have no
     * successor.
     */
    private fun nextType(currentType: ReminderType?) = when (currentType) {
        ReminderType.OVULATION -> ReminderType.LANDADOR
        ReminderType.LANDADOR -> ReminderType.SLEEP
        ReminderType.SLEEP -> ReminderType.BATHING
        else -> null
    }

    private fun getLastPeriod(): LocalDateTime {
        // Falls back to the current time when the profile or its timestamp is null, which makes
        // the gap in setOvulationReminder about zero.
        return getProfileUseCase.executeRaw(null)?.timestamp ?: LocalDateTime.now()
    }

    // Stored reminder, or a newly scheduled ovulation reminder when none is stored
    private fun loadEntities(now: LocalDateTime): Maybe<WeeklyTypeParam> {
        // The new reminder is built only when the repository yields nothing.
        return reminderRepository.get(8)
            .switchIfEmpty(Maybe.just(WeeklyTypeParam()).map { setOvulationReminder(now, it) })
            .cast(WeeklyTypeParam::class.java)
    }

    private fun setOvulationReminder(
        now: LocalDateTime,
        reminderEntity: WeeklyTypeParam
    ): WeeklyTypeParam {
        val firstLoad = (getDaysSinceOnBoardingCompletedUseCase.executeNonNull(null, 0) == 0)
        // The offset is 0 on the onboarding day and 7 after it, which pushes the first reminder a
        // week out.
        val daysOffset = if (firstLoad) {
            0
        } else {
            7
        }
        val lastPeriod = getLastPeriod()
        // Counts the minutes from lastPeriod to now. Any value under 60, including a negative one
        // when lastPeriod is later, uses lastPeriod plus an hour: 9:20 and 9:50 give 30 minutes
        // and 10:20. Otherwise the time is 10:00.
        val reminderTime = if (minutesBetween(
                now = lastPeriod,
                onboardingCompleted = orNow(now)
            ) < 60
        ) {
            lastPeriod.plusHours(1).toLocalTime()
        } else {
            defaultTime
        }
        // Takes the date of now, so with offset 0 and a time already past, scheduleNext may
        // advance the new reminder at once.
        reminderEntity.createdAt = now
            .toLocalDate()
            .atTime(reminderTime)
            .plusDays(daysOffset.toLong())
        reminderEntity.spreadRandomly()
        reminderEntity.clampToWindow()
        reminderEntity.weeklyType = ReminderType.OVULATION
        // Saved here and again by execute after scheduleNext.
        saveEntity(reminderEntity)
        return reminderEntity
    }

    companion object {
        private val defaultTime = LocalTime.of(10, 0, 0, 0)
    }
}
