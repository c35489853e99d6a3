/*
 * Analytics event "Story Back", carrying the story id under "Story Id".
 */
package storyevent

import app.analytics5.AnalyticsEvent
import app.common.StoryId

class BackStoryEvent(storyId: StoryId) : AnalyticsEvent("Story Back") {
    init {
        putString("Story Id", storyId.toString())
    }
}
