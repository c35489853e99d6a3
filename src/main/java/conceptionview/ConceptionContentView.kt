/*
 * Opens a story; Skip drops the call when no view is attached.
 */
package conceptionview

import app.analytics.events.AnalyticsScreen
import app.common.StoryId
import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip

interface ConceptionContentView : MvpView {

    @Skip
    fun openStory(storyId: StoryId, source: AnalyticsScreen)
}
