/*
 * Moxy view contract in which showStoryViewer is a one-shot command that is never replayed.
 * showStories keeps only its latest list, replayed when the view reattaches.
 */
package app.stories2

import app.analytics.story.ScreenName
import app.common.StoryId
import app.feed.items.FeedItem
import com.gartavio.womancalendar.story.view.viewer.ui.ViewerType as StoryViewerType
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface StoryViewerView : MvpView {

    @Skip
    fun showStoryViewer(
        storyId: StoryId,
        isSingleMode: Boolean,
        viewerType: StoryViewerType,
        source: ScreenName
    )

    @AddToEndSingle
    fun showStories(stories: List<FeedItem>)
}
