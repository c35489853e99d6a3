/*
 * Moxy view state for ConceptionContentView with one command. launchStoryViewerActivity records a
 * LaunchStoryViewerActivityCommand through beforeApply, calls the method on every attached view,
 * then calls afterApply.
 */
package storyviewer;

import app.analytics.story.ScreenName;

import app.common.StoryId;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class StoryViewerViewState extends MvpViewState<ConceptionContentView> implements ConceptionContentView {
    @Override
    public void launchStoryViewerActivity(StoryId story, ScreenName options) {
        LaunchStoryViewerActivityCommand command = new LaunchStoryViewerActivityCommand(story, options);
        this.viewCommands.beforeApply(command);
        // With no view attached the call returns here, but beforeApply has already queued the
        // command.
        if (this.hasNotView()) {
            return;
        }
        for (ConceptionContentView conceptionContentView : this.views) {
            conceptionContentView.launchStoryViewerActivity(story, options);
        }
        this.viewCommands.afterApply(command);
    }

    public class LaunchStoryViewerActivityCommand extends ViewCommand<ConceptionContentView> {
        public final StoryId story;
        public final ScreenName options;

        LaunchStoryViewerActivityCommand(StoryId story, ScreenName options) {
            // OneExecutionStateStrategy keeps the command until it has been applied once. A launch
            // requested while no view is attached therefore runs when a view attaches, and is not
            // repeated on later attaches.
            super("launchStoryViewerActivity", OneExecutionStateStrategy.class);
            this.story= story;
            this.options= options;
        }

        @Override
        public void apply(ConceptionContentView viewInterface) {
            viewInterface.launchStoryViewerActivity(this.story, this.options);
        }
    }

}
