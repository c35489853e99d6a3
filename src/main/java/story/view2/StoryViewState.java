/*
 * Moxy view state for InsightsLevelView that records each call as a command and forwards it to
 * attached views. Every interface method follows the same path: build the command, pass it to
 * viewCommands.beforeApply, return early if no view is attached, call the method on each view,
 * then pass the command to afterApply. Commands with AddToEndSingleStrategy replace any earlier
 * command with the same tag and stay queued for replay when a view attaches; those with
 * OneExecutionStateStrategy are removed after they run once.
 */
package story.view2;

import app.content.SexDriveEntity;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class StoryViewState extends MvpViewState<InsightsLevelView> implements InsightsLevelView {

    /**
     * Replays showLevel with the stored level; because the tag is showLevel, only the latest level
     * is kept for a reattaching view.
     */
    public class ShowStoryCommand extends ViewCommand<InsightsLevelView> {
        public final SexDriveEntity.SexDriveLevel story;

        ShowStoryCommand(SexDriveEntity.SexDriveLevel story) {
            super("showLevel", AddToEndSingleStrategy.class);
            this.story = story;
        }

        @Override
        public void apply(InsightsLevelView viewClass) {
            viewClass.showLevel(story);
        }
    }

    /**
     * Carries the count given to showItemsCount; a newer count replaces the older one in the
     * queue, so counts 3 then 5 replay to a reattached view as just 5.
     */
    public class UpdateIndicatorsCommand extends ViewCommand<InsightsLevelView> {
        public final int indicator;

        UpdateIndicatorsCommand(int indicator) {
            super("showItemsCount", AddToEndSingleStrategy.class);
            this.indicator = indicator;
        }

        @Override
        public void apply(InsightsLevelView viewClass) {
            viewClass.showItemsCount(indicator);
        }
    }

    /**
     * Stores both the page index and the animate flag because showStoryPage is replayed with the
     * exact pair last sent.
     */
    public class ResetIndicatorProgressCommand extends ViewCommand<InsightsLevelView> {
        public final int indicator;
        public final boolean animate;

        ResetIndicatorProgressCommand(int indicator, boolean animate) {
            // Tags are per method, so a new reset replaces the previous reset but leaves the
            // showItemsCount command in place.
            super("showStoryPage", AddToEndSingleStrategy.class);
            this.indicator = indicator;
            this.animate = animate;
        }

        @Override
        public void apply(InsightsLevelView viewClass) {
            viewClass.showStoryPage(indicator, animate);
        }
    }

    /**
     * Keeps only the last setActive flag, so true followed by false leaves a single false command
     * queued.
     */
    public class ChangeIndicatorStateCommand extends ViewCommand<InsightsLevelView> {
        public final boolean active;

        ChangeIndicatorStateCommand(boolean active) {
            super("setActive", AddToEndSingleStrategy.class);
            this.active = active;
        }

        @Override
        public void apply(InsightsLevelView viewClass) {
            viewClass.setActive(active);
        }
    }

    /**
     * One-shot page move: if no view is attached the command waits in the queue, runs once on the
     * next attach and is then removed, so a later reattach does not move the page again.
     */
    public class RequestChangePageCommand extends ViewCommand<InsightsLevelView> {
        public final boolean forward;

        RequestChangePageCommand(boolean forward) {
            super("moveToStep", OneExecutionStateStrategy.class);
            this.forward = forward;
        }

        @Override
        public void apply(InsightsLevelView viewClass) {
            viewClass.moveToStep(forward);
        }
    }

    public class CloseCommand extends ViewCommand<InsightsLevelView> {

        CloseCommand() {
            // One-shot like moveToStep, so a close is not replayed to a view that
            // reattaches.
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(InsightsLevelView viewClass) {
            viewClass.close();
        }
    }

    /**
     * Queued under the tag showCloseConfirmation with the one-shot strategy, so the confirmation
     * is applied a single time and then removed from the queue.
     */
    public class CloseWithErrorCommand extends ViewCommand<InsightsLevelView> {

        CloseWithErrorCommand() {
            super("showCloseConfirmation", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(InsightsLevelView viewClass) {
            viewClass.showCloseConfirmation();
        }
    }

    /**
     * The tag showPayWall differs in case from the showPaywall tag of FadeInStoryContentCommand,
     * so the two paywall commands never replace each other and both can be queued at once.
     */
    public class AddOverlayPayWallCommand extends ViewCommand<InsightsLevelView> {
        public final String source;
        public final int position;

        AddOverlayPayWallCommand(String source, int position) {
            super("showPayWall", AddToEndSingleStrategy.class);
            this.source = source;
            this.position = position;
        }

        @Override
        public void apply(InsightsLevelView viewClass) {
            viewClass.showPayWall(source, position);
        }
    }

    public class ManageOverlayPayWallCommand extends ViewCommand<InsightsLevelView> {
        public final boolean enabled;

        ManageOverlayPayWallCommand(boolean enabled) {
            super("setUnlocked", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(InsightsLevelView viewClass) {
            viewClass.setUnlocked(enabled);
        }
    }

    /**
     * Calls the argument-free showPaywall; repeated calls collapse to one queued command because
     * they share one tag.
     */
    public class FadeInStoryContentCommand extends ViewCommand<InsightsLevelView> {

        FadeInStoryContentCommand() {
            super("showPaywall", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(InsightsLevelView viewClass) {
            viewClass.showPaywall();
        }
    }

    /**
     * beforeApply runs before the view check so the command is queued even when nothing is
     * attached.
     */
    @Override
    public void showCloseConfirmation() {

        ViewCommand<InsightsLevelView> command = new CloseWithErrorCommand();
        viewCommands.beforeApply(command);

        // With no views, afterApply is skipped; for this one-shot command that leaves it queued
        // until the next attach delivers it.
        if (hasNotView()) return;

        for (InsightsLevelView storyView : views) {
            storyView.showCloseConfirmation();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showPaywall() {

        ViewCommand<InsightsLevelView> command = new FadeInStoryContentCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (InsightsLevelView storyView : views) {
            storyView.showPaywall();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each call replaces the previous showPayWall entry: showPayWall("a", 1) then showPayWall("b",
     * 2) leaves only ("b", 2) for replay.
     */
    @Override
    public void showPayWall(String source, int position) {

        ViewCommand<InsightsLevelView> command = new AddOverlayPayWallCommand(source, position);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (InsightsLevelView storyView : views) {
            storyView.showPayWall(source, position);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showItemsCount(int indicator) {

        ViewCommand<InsightsLevelView> command = new UpdateIndicatorsCommand(indicator);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (InsightsLevelView storyView : views) {
            storyView.showItemsCount(indicator);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Queued separately from showItemsCount because the tags differ, so a reattaching view
     * receives both the count and the current page.
     */
    @Override
    public void showStoryPage(int indicator, boolean animate) {

        ViewCommand<InsightsLevelView> command = new ResetIndicatorProgressCommand(indicator, animate);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (InsightsLevelView storyView : views) {
            storyView.showStoryPage(indicator, animate);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setUnlocked(boolean enabled) {

        ViewCommand<InsightsLevelView> command = new ManageOverlayPayWallCommand(enabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (InsightsLevelView storyView : views) {
            storyView.setUnlocked(enabled);
        }

        viewCommands.afterApply(command);
    }

    /**
     * If no view is attached the close is held and executed on the next attach, then removed.
     */
    @Override
    public void close() {

        ViewCommand<InsightsLevelView> command = new CloseCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (InsightsLevelView storyView : views) {
            storyView.close();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Passes the same level object to the queued command and to each live view.
     */
    @Override
    public void showLevel(SexDriveEntity.SexDriveLevel level) {

        ViewCommand<InsightsLevelView> command = new ShowStoryCommand(level);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (InsightsLevelView storyView : views) {
            storyView.showLevel(level);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each call queues its own one-shot command, so two calls while detached replay as two moves,
     * in order.
     */
    @Override
    public void moveToStep(boolean forward) {

        ViewCommand<InsightsLevelView> command = new RequestChangePageCommand(forward);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (InsightsLevelView storyView : views) {
            storyView.moveToStep(forward);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Last write wins for replay: only the latest flag is restored when a view attaches.
     */
    @Override
    public void setActive(boolean active) {

        ViewCommand<InsightsLevelView> command = new ChangeIndicatorStateCommand(active);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (InsightsLevelView storyView : views) {
            storyView.setActive(active);
        }

        viewCommands.afterApply(command);
    }
}
