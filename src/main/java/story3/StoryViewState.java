/*
 * Queues and forwards every call on the story screen view through Moxy, so the presenter can drive
 * the screen while no view is attached and have its state restored when one attaches. Each method
 * wraps its arguments in a command and passes it to viewCommands.beforeApply, then returns early
 * if no view is attached. Otherwise it calls the same method on each attached view and then calls
 * afterApply. The strategy named in each command's constructor decides replay:
 * AddToEndSingleStrategy keeps only the newest command per tag, OneExecutionStateStrategy keeps a
 * command until it has been applied once, and SkipStrategy never stores it. Page changes and both
 * close calls use one-shot delivery, while display state is kept for replay.
 */
package story3;

import app.content.ContentItemEntity;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class StoryViewState extends MvpViewState<StoryView> implements StoryView {

    @Override
    public void showStoryItem(ContentItemEntity contentItem, String fromRoot) {
        ShowStoryItemCommand command = new ShowStoryItemCommand(contentItem, fromRoot);
        // Queuing happens before the view check, so a view attaching later still receives the
        // current story item.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (StoryView view : views) {
            view.showStoryItem(contentItem, fromRoot);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void changeFullContentMode(boolean fullContentMode) {
        ChangeFullContentModeCommand command = new ChangeFullContentModeCommand(fullContentMode);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (StoryView view : views) {
            view.changeFullContentMode(fullContentMode);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void openLink(String url) {
        OpenLinkCommand command = new OpenLinkCommand(url);
        viewCommands.beforeApply(command);
        // This command is never stored, so a link requested while no view is attached is not
        // opened later.
        if (hasNotView()) {
            return;
        }
        for (StoryView view : views) {
            view.openLink(url);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void updateIndicators(int size) {
        // The count replaces any earlier queued count, so a reattached view rebuilds its
        // indicators for the latest size only.
        UpdateIndicatorsCommand command = new UpdateIndicatorsCommand(size);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (StoryView view : views) {
            view.updateIndicators(size);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void resetIndicatorProgress(int index, boolean manual) {
        // Each reset overwrites the previous one in the queue, so replay restores just the last
        // index and manual flag.
        ResetIndicatorProgressCommand command = new ResetIndicatorProgressCommand(index, manual);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (StoryView view : views) {
            view.resetIndicatorProgress(index, manual);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void changeIndicatorState(boolean state) {
        ChangeIndicatorStateCommand command = new ChangeIndicatorStateCommand(state);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (StoryView view : views) {
            view.changeIndicatorState(state);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void requestChangePage(boolean forward) {
        RequestChangePageCommand command = new RequestChangePageCommand(forward);
        // For a one-shot command, afterApply below is what removes it from the queue; the early
        // return leaves it queued for the next attach.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (StoryView view : views) {
            view.requestChangePage(forward);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void close() {
        CloseCommand command = new CloseCommand();
        // Without an attached view, the close request waits in the queue and is delivered once to
        // the next view that attaches.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (StoryView view : views) {
            view.close();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void closeWithError() {
        CloseWithErrorCommand command = new CloseWithErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (StoryView view : views) {
            view.closeWithError();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void manageOverlayPayWall(boolean show) {
        // Show and hide calls share one tag, so only the most recent visibility is replayed.
        ManageOverlayPayWallCommand command = new ManageOverlayPayWallCommand(show);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (StoryView view : views) {
            view.manageOverlayPayWall(show);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void addOverlayPayWall(String btnText, int storyCount) {
        AddOverlayPayWallCommand command = new AddOverlayPayWallCommand(btnText, storyCount);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (StoryView view : views) {
            view.addOverlayPayWall(btnText, storyCount);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void fadeInStoryContent() {
        FadeInStoryContentCommand command = new FadeInStoryContentCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (StoryView view : views) {
            view.fadeInStoryContent();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Only the latest story item and its fromRoot string are kept for replay, replacing any
     * earlier pair.
     */
    public class ShowStoryItemCommand extends ViewCommand<StoryView> {
        public final ContentItemEntity contentItem;
        public final String fromRoot;

        ShowStoryItemCommand(ContentItemEntity contentItem, String fromRoot) {
            super("showStoryItem", AddToEndSingleStrategy.class);
            this.contentItem = contentItem;
            this.fromRoot = fromRoot;
        }

        @Override
        public void apply(StoryView mvpView) {
            mvpView.showStoryItem(contentItem, fromRoot);
        }
    }

    /**
     * The newest mode flag replaces older ones, so a reattached view returns to the mode that was
     * last set.
     */
    public class ChangeFullContentModeCommand extends ViewCommand<StoryView> {
        public final boolean fullContentMode;

        ChangeFullContentModeCommand(boolean fullContentMode) {
            super("changeFullContentMode", AddToEndSingleStrategy.class);
            this.fullContentMode = fullContentMode;
        }

        @Override
        public void apply(StoryView mvpView) {
            mvpView.changeFullContentMode(fullContentMode);
        }
    }

    /**
     * SkipStrategy means a link reaches only the views attached at call time and is never
     * replayed.
     */
    public class OpenLinkCommand extends ViewCommand<StoryView> {
        public final String url;

        OpenLinkCommand(String url) {
            super("openLink", SkipStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(StoryView mvpView) {
            mvpView.openLink(url);
        }
    }

    /**
     * Keeps only the most recent indicator count.
     */
    public class UpdateIndicatorsCommand extends ViewCommand<StoryView> {
        public final int size;

        UpdateIndicatorsCommand(int size) {
            super("updateIndicators", AddToEndSingleStrategy.class);
            this.size = size;
        }

        @Override
        public void apply(StoryView mvpView) {
            mvpView.updateIndicators(size);
        }
    }

    /**
     * Stores the index under the name currentIndex, together with the manual flag from the same
     * call.
     */
    public class ResetIndicatorProgressCommand extends ViewCommand<StoryView> {
        public final int currentIndex;
        public final boolean manual;

        ResetIndicatorProgressCommand(int currentIndex, boolean manual) {
            super("resetIndicatorProgress", AddToEndSingleStrategy.class);
            this.currentIndex = currentIndex;
            this.manual = manual;
        }

        @Override
        public void apply(StoryView mvpView) {
            mvpView.resetIndicatorProgress(currentIndex, manual);
        }
    }

    /**
     * The latest state wins on replay; earlier true or false values are discarded.
     */
    public class ChangeIndicatorStateCommand extends ViewCommand<StoryView> {
        public final boolean state;

        ChangeIndicatorStateCommand(boolean state) {
            super("changeIndicatorState", AddToEndSingleStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(StoryView mvpView) {
            mvpView.changeIndicatorState(state);
        }
    }

    /**
     * One-shot: a page change requested with no view attached is delivered on the next attach and
     * then dropped, so it is not repeated on later attaches.
     */
    public class RequestChangePageCommand extends ViewCommand<StoryView> {
        public final boolean forward;

        RequestChangePageCommand(boolean forward) {
            super("requestChangePage", OneExecutionStateStrategy.class);
            this.forward = forward;
        }

        @Override
        public void apply(StoryView mvpView) {
            mvpView.requestChangePage(forward);
        }
    }

    /**
     * Same one-shot delivery as page changes, so a close is not re-applied on attaches after it
     * has been delivered once.
     */
    public class CloseCommand extends ViewCommand<StoryView> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(StoryView mvpView) {
            mvpView.close();
        }
    }

    /**
     * Kept only until it has been applied once, like the plain close command, but under its own
     * tag.
     */
    public class CloseWithErrorCommand extends ViewCommand<StoryView> {
        CloseWithErrorCommand() {
            super("closeWithError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(StoryView mvpView) {
            mvpView.closeWithError();
        }
    }

    /**
     * Only the last show or hide value replays.
     */
    public class ManageOverlayPayWallCommand extends ViewCommand<StoryView> {
        public final boolean show;

        ManageOverlayPayWallCommand(boolean show) {
            super("manageOverlayPayWall", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(StoryView mvpView) {
            mvpView.manageOverlayPayWall(show);
        }
    }

    /**
     * Button text and story count are stored together, so replay passes both values from the
     * latest call.
     */
    public class AddOverlayPayWallCommand extends ViewCommand<StoryView> {
        public final String btnText;
        public final int storyCount;

        AddOverlayPayWallCommand(String btnText, int storyCount) {
            super("addOverlayPayWall", AddToEndSingleStrategy.class);
            this.btnText = btnText;
            this.storyCount = storyCount;
        }

        @Override
        public void apply(StoryView mvpView) {
            mvpView.addOverlayPayWall(btnText, storyCount);
        }
    }

    /**
     * Stored with AddToEndSingleStrategy, so the fade-in runs again whenever the queue is replayed
     * to an attaching view.
     */
    public class FadeInStoryContentCommand extends ViewCommand<StoryView> {
        FadeInStoryContentCommand() {
            super("fadeInStoryContent", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(StoryView mvpView) {
            mvpView.fadeInStoryContent();
        }
    }
}
