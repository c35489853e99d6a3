/*
 * Analytics event "Story View", carrying the story id under "Story Id".
 */
package storyevent

import app.analytics5.AnalyticsEvent
import app.common.StoryId

class ViewStoryEvent(storyId: StoryId) : AnalyticsEvent("Story View") {
    init {
        putString("Story Id", storyId.toString())
    }
}
