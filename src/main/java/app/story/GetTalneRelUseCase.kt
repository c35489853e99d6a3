package app.story

import app.billing.StoryCache
import app.billing.StoryType
import app.content.TalneRelEntity
import org.threeten.bp.LocalDate
import usecase.CoroutineUseCase

/**
 * Looks up the story that has no cycle, passing -1 as both the cycle id and the day of cycle.
 */
open class GetTalneRelUseCase(
    private val cycleRelatedStoryService: StoryCache
) :
    CoroutineUseCase<GetTalneRelUseCase.Param, TalneRelEntity>() {

    override suspend fun execute(param: Param): TalneRelEntity {
        val storyType = StoryType.NO_CYCLES
        // нет привязки к циклу

        val storyId = cycleRelatedStoryService.findStoryId(
            cycleId = -1,
            dayOfCycle = -1,
            type = storyType
        )

        // unread is true while the cache has no story for this id and type.
        return TalneRelEntity(
            id = storyId,
            unread = !cycleRelatedStoryService.hasStory(storyId, storyType),
            isFree = param.isFree
        )
    }

    data class Param(
        val date: LocalDate,
        val isFree: Boolean
    )
}
