package storyevent

import app.analytics.events.StoriesEvent
import app.common.StoryId

// The older story presenters' events, by story id: the tree's story events under the names the
// presenters use ("topic" is the story id).

/** A story starts showing: the tree's "Stories View". */
class StoryShowEvent(id: StoryId) : StoriesEvent("Stories View", id.toString())

/** How long a story showed, in seconds: the tree's "Stories Read" with "time to read". */
class StoryViewDurationEvent(id: StoryId, seconds: Int) : StoriesEvent("Stories Read", id.toString()) {
    init {
        putInteger("time to read", seconds)
    }
}

/** The story's action button on a page (one-based): the tree's "Stories Button". */
class StoryActionEvent(id: StoryId, page: Int) : StoriesEvent("Stories Button", id.toString()) {
    init {
        putInteger("page", page)
        param("id", id.toString())
    }
}

/** The story is closed: the tree's "Story Close". */
class StoryCloseEvent(id: StoryId) : StoriesEvent("Story Close", id.toString())
