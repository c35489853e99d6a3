package interactor

import app.common.StoryId
import kotlinx.coroutines.rx2.rxCompletable
import obfuscatedrx.ShortCompletable
import story.StoryRepository

/**
 * Marks a story read in the local story store.
 */
class MarkLocalStoryAsReadUseCase(private val storyRepository: StoryRepository) {

    fun executeRx(storyId: StoryId): ShortCompletable = ShortCompletable(rxCompletable {
        storyRepository.markAsRead(storyId)
    })
}
