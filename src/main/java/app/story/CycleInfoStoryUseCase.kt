/*
 * Builds a cycle-info story entry for a date with the same steps as the conception-chance use
 * case, but with the CYCLE_INFO story type and the whole cycle day passed into the entity. Yields
 * null when the date maps to no cycle day.
 */
package app.story

import app.billing.StoryCache
import app.billing.StoryType
import app.content.NorsaVanEntity
import app.cycle4.FindDayOfCycleUseCase
import org.threeten.bp.LocalDate
import usecase.CoroutineUseCase

open class CycleInfoStoryUseCase(
    private val cycleRelatedStoryService: StoryCache,
    private val findDayOfCycleUseCase: FindDayOfCycleUseCase
) : CoroutineUseCase<CycleInfoStoryUseCase.Param, NorsaVanEntity?>() {
    data class Param(val date: LocalDate, val isFree: Boolean)

    override suspend fun execute(parameters: Param): NorsaVanEntity? {
        val params = FindDayOfCycleUseCase.DayOfCycleParams.FindByDateParams(parameters.date)
        /**
         * The null default stands for a failed or empty lookup, which leads to the null return
         * below.
         */
        val day = findDayOfCycleUseCase.executeOrDefault(params, null)
        if (day != null) {
            val storyId = cycleRelatedStoryService.findStoryId(
                day.cycleInfo.cycleEntity.id,
                day.dayOfCycle,
                StoryType.CYCLE_INFO
            )
            val isLocked = !cycleRelatedStoryService.hasStory(storyId, StoryType.CYCLE_INFO)
            return NorsaVanEntity(storyId, isLocked, parameters.isFree, day, parameters.date)
        }
        return null
    }
}
