package storyentity

import app.common.StoryId
import app.content.StoryEntity

/**
 * The audio story that AudioStoryPresenter shows: a stored story, whose content the view opens
 * when details are asked for; the id is that story's id.
 */
class AudioStory(val content: StoryEntity) {

    val id: StoryId
        get() = content.id
}
