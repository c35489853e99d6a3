package events

import app.analytics.events.StoriesEvent
import app.common.StoryId

/**
 * An article story was shown: the tree's "Stories View" for the story id, with the seconds since
 * it was last hidden and its source.
 */
class ArticleStoryShownEvent(storyId: StoryId, viewDuration: Int, session: String?) :
    StoriesEvent("Stories View", storyId.toString(), session) {
    init {
        putInteger("duration", viewDuration)
    }
}
