/*
 * Saves the given story type for a story id through the repository and returns null, because the
 * result type Void? carries no value.
 */
package app.story

import usecase.SuspendUseCase
import app.common.StoryId
import story.StoryRepository
import app.billing.StoryType

class MarkCycleRelatedStoryAsReadUseCase(
    private val storyRepository: StoryRepository,
) : SuspendUseCase<MarkCycleRelatedStoryAsReadUseCase.Param, Void?>() {
    data class Param(
        val storyId: StoryId,
        val type: StoryType,
    )

    override suspend fun buildUseCase(param: Param): Void? {
        storyRepository.updateStoryType(param.storyId, param.type)
        return null
    }
}
