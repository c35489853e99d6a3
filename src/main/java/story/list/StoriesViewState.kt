/*
 * Stands between the stories presenter and its views. Each call is recorded through a command,
 * forwarded to every attached view, and then completed with afterApply. Only showStories is kept
 * for replay. A view that is recreated gets the latest list again, but not a progress or empty
 * state shown before, and no story is reopened.
 */
package story.list

import app.common.StoryId
import feed.PreviewItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import org.threeten.bp.LocalDate
import story.StorySource

/**
 * Records StoriesView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class StoriesViewState : MvpViewState<StoriesView>(), StoriesView {

    /**
     * Under SkipStrategy, progress shown while no view is attached is lost.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showProgress()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingle, a new list replaces the previous showStories command in the queue.
     * Even with no view attached, the latest list is kept for the next view.
     */
    override fun showStories(stories: List<PreviewItem>, isSelectedDateChanged: Boolean) {
        val command = ShowStoriesCommand(stories, isSelectedDateChanged)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showStories(stories, isSelectedDateChanged)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A story is opened only by views attached at the moment of the call, so re-attaching never
     * opens it twice.
     */
    override fun openStory(storyId: StoryId, selectedDate: LocalDate, isSingleMode: Boolean, source: StorySource) {
        val command = OpenStoryCommand(storyId, selectedDate, isSingleMode, source)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openStory(storyId, selectedDate, isSingleMode, source)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Skipped like showProgress, so a recreated view shows whatever the last replayed list shows
     * instead.
     */
    override fun showEmptyState() {
        val command = ShowEmptyStateCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showEmptyState()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowProgressCommand() : ViewCommand<StoriesView>("showProgress", SkipStrategy::class.java) {
        override fun apply(mvpView: StoriesView) {
            mvpView.showProgress()
        }
    }

    /**
     * Keeps the list and the date-change flag for replay.
     */
    inner class ShowStoriesCommand(val stories: List<PreviewItem>, val isSelectedDateChanged: Boolean) : ViewCommand<StoriesView>("showStories", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: StoriesView) {
            mvpView.showStories(stories, isSelectedDateChanged)
        }
    }

    /**
     * The tag "openStory" names the command for its strategy. The arguments are kept only for this
     * one delivery.
     */
    inner class OpenStoryCommand(val storyId: StoryId, val selectedDate: LocalDate, val isSingleMode: Boolean, val source: StorySource) : ViewCommand<StoriesView>("openStory", SkipStrategy::class.java) {
        override fun apply(mvpView: StoriesView) {
            mvpView.openStory(storyId, selectedDate, isSingleMode, source)
        }
    }

    inner class ShowEmptyStateCommand() : ViewCommand<StoriesView>("showEmptyState", SkipStrategy::class.java) {
        override fun apply(mvpView: StoriesView) {
            mvpView.showEmptyState()
        }
    }
}
