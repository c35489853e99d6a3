package storyevent

import app.analytics.events.AnalyticsScreen
import app.analytics.events.StoriesEvent
import app.common.StoryId

// The older story presenters' events, by story id: the tree's story events under the names the
// presenters use ("topic" is the story id).

/** A story starts showing: the tree's "Stories View", with the screen it was opened from when given. */
class StoryShowEvent @JvmOverloads constructor(id: StoryId, source: AnalyticsScreen? = null) :
    StoriesEvent("Stories View", id.toString(), source?.analyticsName)

/** How long a story showed, in seconds: the tree's "Stories Read" with "time to read" (and the source when given). */
class StoryViewDurationEvent @JvmOverloads constructor(id: StoryId, seconds: Int, source: AnalyticsScreen? = null) :
    StoriesEvent("Stories Read", id.toString(), source?.analyticsName) {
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
