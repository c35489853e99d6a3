/*
 * Exposes the repository's storiesCacheInvalidates flow unchanged as a use case without input,
 * emitting InvalidateStoryReason values.
 */
package app.story

import app.billing.InvalidateStoryReason
import app.billing.StoryRepository
import kotlinx.coroutines.flow.Flow
import usecase.FlowUseCase

class ObserveStoryListUseCase(private val storyRepository: StoryRepository) :
    FlowUseCase<Unit, InvalidateStoryReason>() {
    override fun createFlow(param: Unit): Flow<InvalidateStoryReason> =
        storyRepository.storiesCacheInvalidates
}
