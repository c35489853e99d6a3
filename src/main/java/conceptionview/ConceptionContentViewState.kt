/*
 * Moxy's view state for ConceptionContentView, passing openStory straight to attached views.
 */
package conceptionview

import app.analytics.events.AnalyticsScreen
import app.common.StoryId
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records ConceptionContentView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class ConceptionContentViewState : MvpViewState<ConceptionContentView>(), ConceptionContentView {

    override fun openStory(storyId: StoryId, source: AnalyticsScreen) {
        val command = OpenStoryCommand(storyId, source)
        // Skip files nothing here, so beforeApply and afterApply leave the queue unchanged and no
        // later view ever sees this story opened.
        viewCommands.beforeApply(command)
        // With no view attached the call ends here and the story is not opened at all.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openStory(storyId, source)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenStoryCommand(val storyId: StoryId, val source: AnalyticsScreen) : ViewCommand<ConceptionContentView>("openStory", SkipStrategy::class.java) {
        override fun apply(mvpView: ConceptionContentView) {
            mvpView.openStory(storyId, source)
        }
    }
}

