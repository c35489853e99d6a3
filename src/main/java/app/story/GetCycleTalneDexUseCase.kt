/*
 * Builds the sex-drive story card for a date. It finds the cycle day for that date, looks up the
 * cached story id for that cycle, day and SEX_DRIVE type, and derives a drive level from the day's
 * fertility and phase. Premium status comes from the user profile. When no cycle day is found, or
 * its ovulation day is not positive, the result is null instead of a card.
 */
package app.story

import app.billing.StoryCache
import app.billing.StoryType
import app.cycle3.CycleDay
import app.cycle3.CyclePhase
import app.cycle3.FollicularSubPhase
import app.cycle3.LutealPhase
import app.content.SexDriveEntity
import app.content.SexDriveEntity.SexDriveLevel
import app.cycle4.FindDayOfCycleUseCase
import app.cycle4.FindDayOfCycleUseCase.DayOfCycleParams
import app.profile.interactor.GetUserUseCase
import org.threeten.bp.LocalDate
import usecase.CoroutineUseCase

open class GetCycleTalneDexUseCase(
    private val cycleRelatedStoryService: StoryCache,
    private val findDayOfCycleUseCase: FindDayOfCycleUseCase,
    private val getProfileUseCase: GetUserUseCase
) : CoroutineUseCase<GetCycleTalneDexUseCase.Param, SexDriveEntity?>() {

    override suspend fun execute(param: Param): SexDriveEntity? {
        val cycleDay = findDayOfCycleUseCase.executeOrDefault(
            param = DayOfCycleParams.FindByDateParams(date = param.date), default = null
        )
        // A missing cycle day or cycle info falls back to 0, so the check below fails in both
        // cases. For example, ovulationDay 14 passes, while 0 or a negative value leads to null.
        val ovulationDay = cycleDay?.cycleInfo?.ovulationDay ?: 0

        return if (cycleDay != null && ovulationDay > 0) {
            val cycleId = cycleDay.cycleInfo.cycleEntity.id
            val day = cycleDay.dayOfCycle

            val cycleTalneDexType = StoryType.SEX_DRIVE
            // dayOfCycle is passed as stored, without the +1 that the dynamic story params add for
            // a one-based day.
            val storyId = cycleRelatedStoryService.findStoryId(
                cycleId = cycleId, dayOfCycle = day, type = cycleTalneDexType
            )

            val sexDriveLevel: SexDriveLevel = resolveCycleDayLevel(cycleDay)

            // unread is true while the cache has no story for this id and type. A missing user
            // counts as non-premium.
            return SexDriveEntity(
                id = storyId,
                unread = !cycleRelatedStoryService.hasStory(
                    storyId = storyId,
                    type = cycleTalneDexType,
                ),
                isFree = param.isFree,
                isUnlocked = getProfileUseCase.execute(null)?.isPremiumCheckEnabled ?: false,
                selectedDate = param.date,
                sexDriveLevel = sexDriveLevel
            )
        } else {
            return null
        }
    }

    private fun resolveCycleDayLevel(cycleDay: CycleDay): SexDriveLevel {
        var sexDriveLevel: SexDriveLevel
        val cyclePhase = cycleDay.phase
        // Fertility is checked first, so a fertile day is HIGH even in a low luteal sub-phase. Low
        // luteal and high follicular sub-phases give NEUTRAL, and every other phase or sub-phase
        // gives LOW.
        sexDriveLevel = if (cycleDay.isFertile) {
            SexDriveLevel.HIGH
        } else if (cyclePhase is CyclePhase.LutealPhase && cyclePhase.subPhase is LutealPhase.LowLuteal || cyclePhase is CyclePhase.FollicularPhase && cyclePhase.subPhase is FollicularSubPhase.HighFollicularSubPhase) {
            SexDriveLevel.NEUTRAL
        } else {
            SexDriveLevel.LOW
        }
        return sexDriveLevel
    }

    data class Param(
        val date: LocalDate,
        val isFree: Boolean
    )
}
