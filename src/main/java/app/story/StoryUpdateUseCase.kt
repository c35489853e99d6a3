/*
 * Passes an invalidation reason straight to the repository's invalidate; unlike the other story
 * use cases here, execute is not suspend.
 */
package app.story

import javax.inject.Inject
import usecase.ParamUseCase
import app.billing.InvalidateStoryReason
import story.StoryRepository

class StoryUpdateUseCase @Inject constructor(
    private val storyRepository: StoryRepository,
) : ParamUseCase<InvalidateStoryReason, Unit>() {

    override fun execute(param: InvalidateStoryReason) {
        storyRepository.invalidate(param)
    }
}
