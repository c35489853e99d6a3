/*
 * Moxy view state that sits between the story presenter and its StoryView instances. Each view
 * call is wrapped in a command, recorded in viewCommands, then forwarded to every attached view.
 * Recorded commands let views that attach later be brought up to date, according to each command's
 * strategy.
 */
package app.story.view3;

import app.billing.StoryCategory;

import java.util.List;

import app.common.StoryId;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class StoriesViewState extends MvpViewState<StoryView> implements StoryView {
    @Override
    public void manageLoadingState(boolean visible, boolean animationsEnabled) {
        ManageLoadingStateCommand command = new ManageLoadingStateCommand(visible, animationsEnabled);
        // Recording happens before the no-view check, so the loading state is kept even when no
        // view is attached and is replayed on attach.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StoryView view : views) {
            view.manageLoadingState(visible, animationsEnabled);
        }

        // afterApply is reached only when the call was actually delivered to attached views.
        viewCommands.afterApply(command);
    }

    @Override
    public void showStories(List<StoryCategory> categories) {
        ShowStoriesCommand command = new ShowStoriesCommand(categories);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StoryView view : views) {
            view.showStories(categories);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void openStory(StoryId storyId) {
        LaunchStoryViewerCommand command = new LaunchStoryViewerCommand(storyId);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StoryView view : views) {
            view.openStory(storyId);
        }

        viewCommands.afterApply(command);
    }

    public class ShowStoriesCommand extends ViewCommand<StoryView> {
        public final List<StoryCategory> stories;

        ShowStoriesCommand(List<StoryCategory> stories) {
            // AddToEndSingleStrategy keeps only the latest showStories command in the queue, so a
            // re-attached view gets the last list rather than every earlier one.
            super("showStories", AddToEndSingleStrategy.class);
            this.stories = stories;
        }

        @Override
        public void apply(StoryView mvpView) {
            mvpView.showStories(stories);
        }
    }

    public class LaunchStoryViewerCommand extends ViewCommand<StoryView> {
        public final StoryId story;

        LaunchStoryViewerCommand(StoryId story) {
            // SkipStrategy keeps no copy, so a story opened while no view is attached is dropped
            // rather than replayed later.
            super("launchStoryViewer", SkipStrategy.class);
            this.story = story;
        }

        @Override
        public void apply(StoryView mvpView) {
            mvpView.openStory(story);
        }
    }

    public class ManageLoadingStateCommand extends ViewCommand<StoryView> {
        public final boolean loading;
        public final boolean animate;

        ManageLoadingStateCommand(boolean loading, boolean animate) {
            super("manageLoadingState", AddToEndSingleStrategy.class);
            this.loading = loading;
            this.animate = animate;
        }

        @Override
        public void apply(StoryView mvpView) {
            mvpView.manageLoadingState(loading, animate);
        }
    }
}
