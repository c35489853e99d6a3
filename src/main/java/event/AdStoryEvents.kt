package event

import app.analytics.events.AnalyticsScreen
import app.analytics.events.StoriesEvent
import app.common.StoryId

// The ad story's events, by story id: the tree's story events ("topic" is the story id; "Source"
// only when a source is given).

/** The ad story starts showing: the tree's "Stories View". */
class StoryShownEvent(id: StoryId, source: AnalyticsScreen?) :
    StoriesEvent("Stories View", id.toString(), source?.analyticsName)

/** How long the ad story showed, in seconds: the tree's "Stories Read" with "time to read". */
class StoryDurationEvent(id: StoryId, seconds: Int, source: AnalyticsScreen?) :
    StoriesEvent("Stories Read", id.toString(), source?.analyticsName) {
    init {
        putInteger("time to read", seconds)
    }
}

/** The ad story was viewed through to its link, on the given (one-based) page: the tree's "Stories Button". */
class AdStoryViewedEvent(id: StoryId, position: Int) : StoriesEvent("Stories Button", id.toString()) {
    init {
        putInteger("page", position)
        param("id", id.toString())
    }
}

/** The ad story is closed: the tree's "Story Close". */
class StoryClosedEvent(id: StoryId) : StoriesEvent("Story Close", id.toString())
