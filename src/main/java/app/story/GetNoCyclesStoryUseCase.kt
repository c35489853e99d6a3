/*
 * Builds the no-cycles story card. It asks the story cache for the NO_CYCLES story id, passing -1
 * as both cycle id and day of cycle, and copies the isFree flag onto the card.
 */
package app.story

import app.billing.StoryCache
import app.billing.StoryType
import app.content.NoCyclesStoryEntity
import org.threeten.bp.LocalDate
import usecase.CoroutineUseCase

open class GetNoCyclesStoryUseCase(
    private val cycleRelatedStoryService: StoryCache
) :
    CoroutineUseCase<GetNoCyclesStoryUseCase.Param, NoCyclesStoryEntity>() {

    override suspend fun execute(param: Param): NoCyclesStoryEntity {
        val storyType = StoryType.NO_CYCLES
        // нет привязки к циклу

        val storyId = cycleRelatedStoryService.findStoryId(
            cycleId = -1,
            dayOfCycle = -1,
            type = storyType
        )

        // unread is true while the cache has no story for this id and type.
        return NoCyclesStoryEntity(
            id = storyId,
            unread = !cycleRelatedStoryService.hasStory(storyId, storyType),
            isFree = param.isFree
        )
    }

    /**
     * date is not read by execute, so only isFree reaches the entity.
     */
    data class Param(
        val date: LocalDate,
        val isFree: Boolean
    )
}
