package storyusecase

import app.common.StoryId
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import story.StoryRepository

/**
 * Reads the story of the given id from the stored stories; the presenter casts it to the story kind
 * it shows (a story of another kind fails there). No stored story of that id fails the Single.
 */
class GetArticleStoryUseCase(
    private val storyId: StoryId,
    private val storyRepository: StoryRepository
) {

    /** The parameter is unused: the story is the one this use case was made for. */
    fun execute(param: Any?): Single<Any> = rxSingle { storyRepository.requireStory(storyId) }

    /** The same read, under the name the ad story presenter calls. */
    fun executeRx(param: Any?): Single<Any> = execute(param)
}

/** The stored story of the given id; none fails with NoSuchElementException. */
internal suspend fun StoryRepository.requireStory(storyId: StoryId) =
    getStoriesByUuids(listOf(storyId.toString()))?.firstOrNull()
        ?: throw NoSuchElementException("No stored story $storyId")
