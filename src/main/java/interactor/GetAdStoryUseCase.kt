package interactor

import app.common.StoryId
import kotlinx.coroutines.rx2.rxSingle
import obfuscatedrx.ShortSingle
import story.StoryRepository

/**
 * Reads the story of the given id from the stored stories; the presenter casts it to the ad story
 * (a story of another kind fails there). No stored story of that id fails the Single.
 */
class GetAdStoryUseCase(
    private val storyId: StoryId,
    private val storyRepository: StoryRepository
) {

    /** The parameter is unused: the story is the one this use case was made for. */
    fun executeRx(param: Any?): ShortSingle<Any> = ShortSingle(rxSingle {
        storyRepository.getStoriesByUuids(listOf(storyId.toString()))?.firstOrNull()
            ?: throw NoSuchElementException("No stored story $storyId")
    })
}
