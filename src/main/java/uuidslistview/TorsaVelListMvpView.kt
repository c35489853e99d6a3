/*
 * View contract for the story list: the last showStories call is kept and replayed to a reattached
 * view, while openStoryViewer reaches only views attached at call time and is never stored.
 */
package uuidslistview

import app.analytics.events.AnalyticsScreen
import app.common.StoryId
import app.feed.items.FeedItem
import com.gartavio.womancalendar.story.view.viewer.ui.ViewerType
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface TorsaVelListMvpView : MvpView {

    @AddToEndSingle
    fun showStories(stories: List<FeedItem>)

    @Skip
    fun openStoryViewer(
        storyId: StoryId,
        isSingleMode: Boolean,
        viewerType: ViewerType,
        source: AnalyticsScreen
    )
}
