package storyusecase

import app.common.StoryId
import io.reactivex.Completable
import kotlinx.coroutines.rx2.rxCompletable
import story.StoryRepository

/**
 * Marks a story read in the local story store.
 */
class MarkLocalStoryAsReadUseCase(private val storyRepository: StoryRepository) {

    fun execute(storyId: StoryId): Completable = rxCompletable {
        storyRepository.markAsRead(storyId)
    }

    /** The same mark, under the name the older audio story presenter calls. */
    fun build(storyId: StoryId): Completable = execute(storyId)

    /** The ad story presenter's name for build. */
    fun executeRx(storyId: StoryId): Completable = build(storyId)
}
