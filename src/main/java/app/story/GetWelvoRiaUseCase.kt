/*
 * Resolves the date to a cycle day with FindDayOfCycleUseCase, then asks StoryCache for the
 * productivity calendar story id keyed by that day's cycle id and day number.
 */
package app.story

import app.billing.StoryCache
import app.billing.StoryType
import app.content.ProductivityStory
import app.cycle4.FindDayOfCycleUseCase
import org.threeten.bp.LocalDate
import usecase.SuspendUseCase
import javax.inject.Inject

/**
 * The productivity calendar story for the cycle day of the given date; null when the date falls on
 * no known cycle day.
 */
class GetWelvoRiaUseCase @Inject constructor(
    private val cycleRelatedStoryService: StoryCache,
    private val findDayOfCycleUseCase: FindDayOfCycleUseCase,
) : SuspendUseCase<GetWelvoRiaUseCase.Param, ProductivityStory?>() {

    data class Param(val date: LocalDate, val isFree: Boolean)

    override suspend fun buildUseCase(param: Param): ProductivityStory? {
        /**
         * The day is looked up by date alone; isFree plays no part in finding it.
         */
        val params = FindDayOfCycleUseCase.DayOfCycleParams.FindByDateParams(param.date)
        val day = findDayOfCycleUseCase.executeOrDefault(params, null) ?: return null
        val storyId = cycleRelatedStoryService.findStoryId(
            day.cycleInfo.cycleEntity.id,
            day.dayOfCycle,
            StoryType.PRODUCTIVITY_CALENDAR
        )
        /**
         * Unread while the cache holds no story for this id under the productivity calendar type.
         */
        val isUnread = !cycleRelatedStoryService.hasStory(storyId, StoryType.PRODUCTIVITY_CALENDAR)
        return ProductivityStory(storyId, isUnread, param.isFree, param.date)
    }
}
