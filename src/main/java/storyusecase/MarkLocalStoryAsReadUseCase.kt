package storyusecase

import app.common.StoryId
import io.reactivex.Completable
import kotlinx.coroutines.rx2.rxCompletable
import obfuscatedrx.ShortCompletable
import story.StoryRepository

/**
 * Marks a story read in the local story store.
 */
class MarkLocalStoryAsReadUseCase(private val storyRepository: StoryRepository) {

    fun execute(storyId: StoryId): Completable = rxCompletable {
        storyRepository.markAsRead(storyId)
    }

    /** The same mark, under the short Completable names the older audio story presenter chains. */
    fun build(storyId: StoryId): ShortCompletable = ShortCompletable(execute(storyId))

    /** The ad story presenter's name for build. */
    fun executeRx(storyId: StoryId): ShortCompletable = build(storyId)
}
