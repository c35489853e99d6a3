/*
 * Asks the story repository to invalidate its story for the given reason.
 */
package app.story

import app.billing.InvalidateStoryReason
import app.billing.StoryRepository
import usecase.SafeUseCase
import javax.inject.Inject

class UpdateStoryUseCase @Inject constructor(private val storyRepository: StoryRepository) :
  SafeUseCase<InvalidateStoryReason, Unit>() {

  override fun execute(invalidateStoryReason: InvalidateStoryReason) {
    saveStory(invalidateStoryReason)
  }

  protected open fun saveStory(param: InvalidateStoryReason) {
    // No result is returned.
    storyRepository.invalidate(param)
  }
}
