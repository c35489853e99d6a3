/*
 * Buffers and forwards StoryListView2 calls for a story list screen so a presenter can issue them
 * whether or not a view is attached. Each method builds a ViewCommand holding its arguments and
 * registers it with viewCommands.beforeApply. If no view is attached, it returns; otherwise it
 * calls the same method on every attached view and then calls afterApply. Only the story list
 * command is kept for replay; the other three use SkipStrategy and are lost when no view is
 * attached.
 */
package stories.view;

import app.billing.StorySource;

import app.common.StoryId;

import app.feed.items.FeedItem;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import org.threeten.bp.LocalDate;

public class StoriesViewState extends MvpViewState<StoryListView2> implements StoryListView2 {

    @Override
    public void showStories(List<? extends FeedItem> stories, boolean isPullToRefresh) {
        // Under AddToEndSingleStrategy a new list replaces any queued one, so a view that attaches
        // later sees only the most recent stories and pull-to-refresh flag.
        UpdateStoriesCommand updateStoriesCommand = new UpdateStoriesCommand(stories, isPullToRefresh);
        viewCommands.beforeApply(updateStoriesCommand);
        if (hasNotView()) return;

        for (StoryListView2 view : views) {
            view.showStories(stories, isPullToRefresh);
        }

        viewCommands.afterApply(updateStoriesCommand);
    }

    @Override
    public void showStoriesLoading() {
        // LaunchAllStoriesCommand carries showStoriesLoading and is skipped, so a late-attaching
        // view is not put into the loading state by it.
        LaunchAllStoriesCommand launchAllStoriesCommand = new LaunchAllStoriesCommand();
        viewCommands.beforeApply(launchAllStoriesCommand);
        if (hasNotView()) return;

        for (StoryListView2 view : views) {
            view.showStoriesLoading();
        }

        viewCommands.afterApply(launchAllStoriesCommand);
    }

    @Override
    public void openStory(StoryId storyId,
                          LocalDate endDate,
                          boolean swipeBackLock,
                          StorySource source) {
        // Opening a story uses SkipStrategy, so a view that attaches afterwards does not open the
        // story again.
        LaunchStoryViewerCommand launchStoryViewerCommand = new LaunchStoryViewerCommand(storyId, endDate, swipeBackLock, source);
        viewCommands.beforeApply(launchStoryViewerCommand);
        if (hasNotView()) return;

        for (StoryListView2 view : views) {
            view.openStory(storyId, endDate, swipeBackLock, source);
        }

        viewCommands.afterApply(launchStoryViewerCommand);
    }

    @Override
    public void showEmptyStories() {
        // InvokeStoriesListLoadedCallbackCommand carries showEmptyStories and is not queued.
        InvokeStoriesListLoadedCallbackCommand invokeStoriesListLoadedCallbackCommand = new InvokeStoriesListLoadedCallbackCommand();
        viewCommands.beforeApply(invokeStoriesListLoadedCallbackCommand);
        if (hasNotView()) return;

        for (StoryListView2 view : views) {
            view.showEmptyStories();
        }

        viewCommands.afterApply(invokeStoriesListLoadedCallbackCommand);
    }

    public class UpdateStoriesCommand extends ViewCommand<StoryListView2> {
        public final List<? extends FeedItem> stories;
        public final boolean isPullToRefresh;

        UpdateStoriesCommand(List<? extends FeedItem> stories, boolean isPullToRefresh) {
            super("updateStories", AddToEndSingleStrategy.class);
            this.stories = stories;
            this.isPullToRefresh = isPullToRefresh;
        }

        @Override
        public void apply(StoryListView2 mvpView) {
            mvpView.showStories(stories, isPullToRefresh);
        }
    }

    /**
     * openStory's swipeBackLock is stored in the field fromStart, and apply passes it back in the
     * same third position, so the view receives the value unchanged.
     */
    public class LaunchStoryViewerCommand extends ViewCommand<StoryListView2> {
        public final StoryId story;
        public final LocalDate date;
        public final boolean fromStart;
        public final StorySource source;

        LaunchStoryViewerCommand(StoryId story, LocalDate date, boolean fromStart, StorySource source) {
            super("launchStoryViewer", SkipStrategy.class);
            this.story = story;
            this.date = date;
            this.fromStart = fromStart;
            this.source = source;
        }

        @Override
        public void apply(StoryListView2 mvpView) {
            mvpView.openStory(story, date, fromStart, source);
        }
    }

    public class LaunchAllStoriesCommand extends ViewCommand<StoryListView2> {
        LaunchAllStoriesCommand() {
            super("launchAllStories", SkipStrategy.class);
        }

        @Override
        public void apply(StoryListView2 mvpView) {
            mvpView.showStoriesLoading();
        }
    }

    public class InvokeStoriesListLoadedCallbackCommand extends ViewCommand<StoryListView2> {
        InvokeStoriesListLoadedCallbackCommand() {
            super("invokeStoriesListLoadedCallback", SkipStrategy.class);
        }

        @Override
        public void apply(StoryListView2 mvpView) {
            mvpView.showEmptyStories();
        }
    }
}
