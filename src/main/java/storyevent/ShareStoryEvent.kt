/*
 * Analytics event "Story Share", carrying the story id under "Story Id".
 */
package storyevent

import app.analytics5.AnalyticsEvent
import app.common.StoryId

class ShareStoryEvent(storyId: StoryId) : AnalyticsEvent("Story Share") {
    init {
        putString("Story Id", storyId.toString())
    }
}
