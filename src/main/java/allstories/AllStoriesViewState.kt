/*
 * Forwards AllStoriesView calls from a presenter to the attached views and keeps what a later view
 * needs. showLoading and showStories each keep only their latest call, matched by tag, so a
 * recreated screen gets the last loading flags and story list. openStory is never stored, so a
 * story is opened at most once per call.
 */
package allstories

import app.billing.StoryCategory
import app.common.StoryId
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records AllStoriesView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class AllStoriesViewState : MvpViewState<AllStoriesView>(), AllStoriesView {

    override fun openStory(storyId: StoryId) {
        val command = OpenStoryCommand(storyId)
        // Queued before the view check, so calls made while the screen is detached still reach it
        // when it attaches again.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openStory(storyId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Skip keeps a story from opening again when the view is recreated.
     */
    inner class OpenStoryCommand(val storyId: StoryId) : ViewCommand<AllStoriesView>("openStory", SkipStrategy::class.java) {
        override fun apply(mvpView: AllStoriesView) {
            mvpView.openStory(storyId)
        }
    }

    override fun showLoading(isLoading: Boolean, isFailed: Boolean) {
        val command = ShowLoadingCommand(isLoading, isFailed)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoading(isLoading, isFailed)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both flags travel in one command, so a replay restores them together, for example isLoading
     * false with isFailed true.
     */
    inner class ShowLoadingCommand(val isLoading: Boolean, val isFailed: Boolean) : ViewCommand<AllStoriesView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AllStoriesView) {
            mvpView.showLoading(isLoading, isFailed)
        }
    }

    override fun showStories(stories: List<StoryCategory>) {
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

    inner class ShowStoriesCommand(val stories: List<StoryCategory>) : ViewCommand<AllStoriesView>("showStories", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AllStoriesView) {
            mvpView.showStories(stories)
        }
    }
}

