/*
 * Builds a conception-chance story entry for a given date. It looks up the cycle day for that
 * date, asks the story cache for the story id tied to that cycle and day, and marks the story
 * locked when the cache does not hold it. Returns null when no cycle day is found.
 */
package app.story

import app.billing.StoryCache
import app.billing.StoryType
import app.content.ConceptionChanceStoryEntity
import app.cycle4.FindDayOfCycleUseCase
import org.threeten.bp.LocalDate
import usecase.CoroutineUseCase

open class CycleChanceStoryUseCase(
    private val cycleRelatedStoryService: StoryCache,
    private val findDayOfCycleUseCase: FindDayOfCycleUseCase
) : CoroutineUseCase<CycleChanceStoryUseCase.Param, ConceptionChanceStoryEntity?>() {
    data class Param(val date: LocalDate, val isFree: Boolean)

    override suspend fun execute(parameters: Param): ConceptionChanceStoryEntity? {
        val params = FindDayOfCycleUseCase.DayOfCycleParams.FindByDateParams(parameters.date)
        val day = findDayOfCycleUseCase.executeOrDefault(params, null)
        if (day != null) {
            val storyId = cycleRelatedStoryService.findStoryId(
                day.cycleInfo.cycleEntity.id,
                day.dayOfCycle,
                StoryType.CONCEPTION_CHANCE
            )
            // Locked means the cache reports no stored story for this id under this story type.
            val isLocked = !cycleRelatedStoryService.hasStory(storyId, StoryType.CONCEPTION_CHANCE)
            return ConceptionChanceStoryEntity(
                storyId,
                isLocked,
                parameters.isFree,
                parameters.date,
                day.pregnancyChance
            )
        }
        return null
    }
}
