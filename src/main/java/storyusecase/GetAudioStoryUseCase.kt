package storyusecase

import app.common.StoryId
import kotlinx.coroutines.rx2.rxSingle
import io.reactivex.Single
import storyentity.AudioStory
import story.StoryRepository

/**
 * Reads the story of the given id from the stored stories as the audio story. No stored story of
 * that id fails the Single.
 */
class GetAudioStoryUseCase(
    private val storyId: StoryId,
    private val storyRepository: StoryRepository
) {

    /** The parameter is unused: the story is the one this use case was made for. */
    fun build(param: Any?): Single<Any> = rxSingle { AudioStory(storyRepository.requireStory(storyId)) }
}
