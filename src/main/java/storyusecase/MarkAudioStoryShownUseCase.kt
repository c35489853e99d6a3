package storyusecase

import app.ads.MarkAdShownUseCase
import app.common.SafeUseCase

/**
 * Marks the audio story shown by its key (the presenter passes the story id), as the ad story
 * does: the time is kept in the tree's shown store.
 */
class MarkAudioStoryShownUseCase(
    private val markAdShownUseCase: MarkAdShownUseCase
) : SafeUseCase<String, Unit>() {

    override fun execute(storyId: String) {
        markAdShownUseCase.executeOrDefault(storyId, Unit)
    }
}
