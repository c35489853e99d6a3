/*
 * Mirrors PromotedStoryListContract for Moxy: each method records a command under its strategy,
 * forwards the call to every attached view, then lets the strategy finish. Setup and the story
 * list are kept, latest call of each only, and replayed to views that attach later. Opening a
 * story or a paywall is queued while no view is attached and delivered once.
 */
package promotedstorylist

import app.common.StoryId
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import storymodel.PromotedStory

/**
 * Records PromotedStoryListContract calls for Moxy and replays them to views that attach later, as each method's
 * strategy says.
 */
class PromotedStoryListViewState : MvpViewState<PromotedStoryListContract>(), PromotedStoryListContract {

    override fun setupRecyclerView() {
        val command = SetupRecyclerViewCommand()
        viewCommands.beforeApply(command)
        // Leaving before afterApply keeps the command queued for the next view that attaches.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setupRecyclerView()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments. Because only the latest copy is kept, setup replays once per attach, not
     * once per earlier call.
     */
    inner class SetupRecyclerViewCommand :
        ViewCommand<PromotedStoryListContract>("setupRecyclerView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PromotedStoryListContract) {
            mvpView.setupRecyclerView()
        }
    }

    /**
     * A second call replaces the stored list, so a reattached view gets only the latest stories,
     * not each update in turn.
     */
    override fun showStories(stories: List<PromotedStory>) {
        val command = ShowStoriesCommand(stories)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showStories(stories)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowStoriesCommand(val stories: List<PromotedStory>) :
        ViewCommand<PromotedStoryListContract>("showStories", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PromotedStoryListContract) {
            mvpView.showStories(stories)
        }
    }

    /**
     * Two openStory calls made while detached both stay queued and open in order when a view
     * attaches, and each is dropped once it has run.
     */
    override fun openStory(storyId: StoryId) {
        val command = OpenStoryCommand(storyId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openStory(storyId)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenStoryCommand(val storyId: StoryId) :
        ViewCommand<PromotedStoryListContract>("openStory", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PromotedStoryListContract) {
            mvpView.openStory(storyId)
        }
    }

    /**
     * Delivered once: after a view has received this command, a recreated view does not open the
     * paywall again.
     */
    override fun openPayWall(payWallType: String) {
        val command = OpenPayWallCommand(payWallType)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openPayWall(payWallType)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenPayWallCommand(val payWallType: String) :
        ViewCommand<PromotedStoryListContract>("openPayWall", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PromotedStoryListContract) {
            mvpView.openPayWall(payWallType)
        }
    }
}
