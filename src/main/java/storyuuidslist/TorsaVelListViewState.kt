/*
 * Moxy view state for the story list view. Each call queues a command through beforeApply, is
 * delivered to every attached view, and then gets afterApply. Nothing is delivered while no view
 * is attached. The story list is kept and replayed to a view that attaches later, but opening the
 * viewer is not kept.
 */
package storyuuidslist

import app.analytics.events.AnalyticsScreen
import app.common.StoryId
import app.feed.items.FeedItem
import com.gartavio.womancalendar.story.view.viewer.ui.ViewerType
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import uuidslistview.TorsaVelListMvpView

/**
 * Records TorsaVelListMvpView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class TorsaVelListViewState : MvpViewState<TorsaVelListMvpView>(), TorsaVelListMvpView {

    override fun showStories(stories: List<FeedItem>) {
        val command = ShowStoriesCommand(stories)
        viewCommands.beforeApply(command)
        // Returning here leaves the queued command for replay, which matters only for
        // ShowStoriesCommand.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showStories(stories)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle keeps only the latest list. A view that attaches after two calls gets just
     * the second one.
     */
    inner class ShowStoriesCommand(val stories: List<FeedItem>) : ViewCommand<TorsaVelListMvpView>("showStories", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TorsaVelListMvpView) {
            mvpView.showStories(stories)
        }
    }

    override fun openStoryViewer(
        storyId: StoryId,
        isSingleMode: Boolean,
        viewerType: ViewerType,
        source: AnalyticsScreen
    ) {
        val command = OpenStoryViewerCommand(storyId, isSingleMode, viewerType, source)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openStoryViewer(storyId, isSingleMode, viewerType, source)
        }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy means this command is never queued. A viewer request made while no view is
     * attached is lost, and re-attaching never reopens the viewer.
     */
    inner class OpenStoryViewerCommand(
        val storyId: StoryId,
        val isSingleMode: Boolean,
        val viewerType: ViewerType,
        val source: AnalyticsScreen
    ) : ViewCommand<TorsaVelListMvpView>("openStoryViewer", SkipStrategy::class.java) {
        override fun apply(mvpView: TorsaVelListMvpView) {
            mvpView.openStoryViewer(storyId, isSingleMode, viewerType, source)
        }
    }
}
