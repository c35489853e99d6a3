/*
 * Passes a story id to the repository's markAsRead and returns Unit once that call completes.
 */
package app.story

import usecase.SuspendUseCase
import app.common.StoryId
import story.StoryRepository

class MarkStoryAsReadUseCase(
    private val storyRepository: StoryRepository
) : SuspendUseCase<StoryId, Unit>() {

    override suspend fun buildUseCase(param: StoryId) {
        storyRepository.markAsRead(param)
    }
}
