/*
 * Buffers story-screen calls for StoryViewerView instances using Moxy's view state. Each method
 * records a command, returns early when no view is attached, and otherwise calls each view and
 * then afterApply. Launching the viewer uses SkipStrategy and reaches only the views attached at
 * the call. The story list uses AddToEndSingleStrategy and is replayed to views that attach later.
 */
package app.stories2;

import app.analytics.story.ScreenName;

import com.gartavio.womancalendar.story.view.viewer.ui.ViewerType;

import app.common.StoryId;

import app.feed.items.FeedItem;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class StoriesViewState extends MvpViewState<StoryViewerView> implements StoryViewerView {

    /**
     * The launch is not queued, so a view that attaches after this call does not open the viewer.
     */
    @Override
    public void showStoryViewer(StoryId params, boolean isSplashLaunch, ViewerType ui, ScreenName options) {
        LaunchStoryViewerCommand command = new LaunchStoryViewerCommand(params, isSplashLaunch, ui, options);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (StoryViewerView view : views) {
            view.showStoryViewer(params, isSplashLaunch, ui, options);
        }
        viewCommands.afterApply(command);
}

    /**
     * Field fullscreen holds the isSplashLaunch argument; apply passes the four fields back in the
     * method's parameter order.
     */
    public class LaunchStoryViewerCommand extends ViewCommand<StoryViewerView> {
        public final StoryId storyParams;
        public final boolean fullscreen;
        public final ViewerType viewerUi;
        public final ScreenName viewerOptions;

        LaunchStoryViewerCommand(StoryId params, boolean isSplashLaunch, ViewerType ui, ScreenName options) {
            // The tag here is "launchStoryViewer", not the method name; any strategy that matches
            // by tag sees this string.
            super("launchStoryViewer", SkipStrategy.class);
            storyParams = params;
            fullscreen = isSplashLaunch;
            viewerUi = ui;
            viewerOptions = options;
        }

        @Override
        public void apply(StoryViewerView mvpView) {
            mvpView.showStoryViewer(storyParams, fullscreen, viewerUi, viewerOptions);
        }
    }

    @Override
    public void showStories(List<? extends FeedItem> stories) {
        UpdateStoriesCommand command = new UpdateStoriesCommand(stories);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (StoryViewerView view : views) {
            view.showStories(stories);
        }
        viewCommands.afterApply(command);
}

    public class UpdateStoriesCommand extends ViewCommand<StoryViewerView> {
        public final List<? extends FeedItem> stories;

        UpdateStoriesCommand(List<? extends FeedItem> params) {
            // AddToEndSingleStrategy matches on the tag "updateStories": a newer list replaces the
            // queued one, so a reattaching view gets only the latest list.
            super("updateStories", AddToEndSingleStrategy.class);
            stories = params;
        }

        @Override
        public void apply(StoryViewerView mvpView) {
            mvpView.showStories(stories);
        }
    }
}
