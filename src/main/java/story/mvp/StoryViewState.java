/*
 * Records every StoryView call as a Moxy ViewCommand, delivers it to each attached view, and keeps
 * it in the viewCommands queue as its strategy decides, so views that attach later get it
 * replayed. Every interface method keeps the same order: build the command, call beforeApply to
 * queue it, return early if no view is attached, call each view, then call afterApply so the
 * strategy can drop it. Calls that set lasting screen state use AddToEndSingleStrategy. One-off
 * actions use OneExecutionStateStrategy, and launchStandaloneCalendar uses SkipStrategy.
 */
package story.mvp;

import app.story.item.StoryItem;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class StoryViewState extends MvpViewState<StoryView> implements StoryView {

    /**
     * SkipStrategy never stores the command, so a launch requested while no view is attached is
     * lost rather than deferred.
     */
    @Override
    public void launchStandaloneCalendar() {
        LaunchStandaloneCalendarCommand launchStandaloneCalendarCommand = new LaunchStandaloneCalendarCommand();
        viewCommands.beforeApply(launchStandaloneCalendarCommand);

        // Returning before afterApply leaves any queued command in place, and the base class
        // replays the queue when a view attaches.
        if (hasNotView()) {
            return;
        }

        for (StoryView view : views) {
            view.launchStandaloneCalendar();
        }

        viewCommands.afterApply(launchStandaloneCalendarCommand);
    }

    /**
     * CloseWithErrorCommand is one-shot: it waits in the queue while no view is attached and is
     * removed by afterApply after its first delivery, so the confirmation is not shown again on
     * every reattach.
     */
    @Override
    public void showCloseConfirmation() {
        CloseWithErrorCommand closeWithErrorCommand = new CloseWithErrorCommand();
        viewCommands.beforeApply(closeWithErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (StoryView view : views) {
            view.showCloseConfirmation();
        }

        viewCommands.afterApply(closeWithErrorCommand);
    }

    /**
     * With AddToEndSingleStrategy the command stays queued after delivery, so every view that
     * attaches later is shown the paywall again. A later call leaves only the newest entry.
     */
    @Override
    public void showPaywall() {
        FadeInStoryContentCommand fadeInStoryContentCommand = new FadeInStoryContentCommand();
        viewCommands.beforeApply(fadeInStoryContentCommand);

        if (hasNotView()) {
            return;
        }

        for (StoryView view : views) {
            view.showPaywall();
        }

        viewCommands.afterApply(fadeInStoryContentCommand);
    }


    /**
     * Only the latest story stays queued: showStory(a) then showStory(b) with no view attached
     * replays just b when a view attaches.
     */
    @Override
    public void showStory(final StoryItem story) {
        ShowStoryCommand showStoryCommand = new ShowStoryCommand(story);
        viewCommands.beforeApply(showStoryCommand);

        if (hasNotView()) {
            return;
        }

        for (StoryView view : views) {
            view.showStory(story);
        }

        viewCommands.afterApply(showStoryCommand);
    }

    /**
     * The source and id are stored together in one command, so a view attaching later gets the
     * same pair as the last call.
     */
    @Override
    public void showPayWall(String paywallSource, int paywallId) {
        AddOverlayPayWallCommand addOverlayPayWallCommand = new AddOverlayPayWallCommand(paywallSource, paywallId);
        viewCommands.beforeApply(addOverlayPayWallCommand);

        if (hasNotView()) {
            return;
        }

        for (StoryView view : views) {
            view.showPayWall(paywallSource, paywallId);
        }

        viewCommands.afterApply(addOverlayPayWallCommand);
    }

    /**
     * Only the most recent count survives in the queue and is replayed unchanged.
     */
    @Override
    public void showItemsCount(int indicator) {
        UpdateIndicatorsCommand updateIndicatorsCommand = new UpdateIndicatorsCommand(indicator);
        viewCommands.beforeApply(updateIndicatorsCommand);

        if (hasNotView()) {
            return;
        }

        for (StoryView view : views) {
            view.showItemsCount(indicator);
        }

        viewCommands.afterApply(updateIndicatorsCommand);
    }

    /**
     * The animate flag is replayed together with the position, so a view attaching later gets the
     * last page with the animation choice that was first requested.
     */
    @Override
    public void showStoryPage(int position, boolean animate) {
        ResetIndicatorProgressCommand resetIndicatorProgressCommand = new ResetIndicatorProgressCommand(position, animate);
        viewCommands.beforeApply(resetIndicatorProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (StoryView view : views) {
            view.showStoryPage(position, animate);
        }

        viewCommands.afterApply(resetIndicatorProgressCommand);
    }


    /**
     * The latest enabled value is sent again to each view that attaches afterwards.
     */
    @Override
    public void setUnlocked(boolean enabled) {
        // Its tag differs from showPayWall, so the enabled flag and the added paywall are
        // both kept for replay.
        ManageOverlayPayWallCommand manageOverlayPayWallCommand = new ManageOverlayPayWallCommand(enabled);
        viewCommands.beforeApply(manageOverlayPayWallCommand);

        if (hasNotView()) {
            return;
        }

        for (StoryView view : views) {
            view.setUnlocked(enabled);
        }

        viewCommands.afterApply(manageOverlayPayWallCommand);
    }

    /**
     * One-shot: a close requested while detached is delivered to the next attached view and then
     * dropped, so reattaching a view does not close it a second time.
     */
    @Override
    public void close() {
        CloseCommand closeCommand = new CloseCommand();
        viewCommands.beforeApply(closeCommand);

        if (hasNotView()) {
            return;
        }

        for (StoryView view : views) {
            view.close();
        }

        viewCommands.afterApply(closeCommand);
    }

    /**
     * Page moves are one-shot, and each call queues its own entry, so moves made while detached
     * wait for the next view.
     */
    @Override
    public void moveToStep(boolean forward) {
        RequestChangePageCommand changePageCommand = new RequestChangePageCommand(forward);
        viewCommands.beforeApply(changePageCommand);

        if (hasNotView()) {
            return;
        }

        for (StoryView view : views) {
            view.moveToStep(forward);
        }

        viewCommands.afterApply(changePageCommand);
    }

    /**
     * A view attaching later gets the last mode that was requested.
     */
    @Override
    public void changeFullContentMode(boolean fullContentMode) {
        ChangeFullContentModeCommand changeFullContentModeCommand = new ChangeFullContentModeCommand(fullContentMode);
        viewCommands.beforeApply(changeFullContentModeCommand);

        if (hasNotView()) {
            return;
        }

        for (StoryView view : views) {
            view.changeFullContentMode(fullContentMode);
        }

        viewCommands.afterApply(changeFullContentModeCommand);
    }

    /**
     * Like the other lasting flags, only the last indicator state is kept and replayed.
     */
    @Override
    public void setActive(boolean indicatorActive) {
        ChangeIndicatorStateCommand changeFullContentModeCommand = new ChangeIndicatorStateCommand(indicatorActive);
        viewCommands.beforeApply(changeFullContentModeCommand);

        if (hasNotView()) {
            return;
        }

        for (StoryView view : views) {
            view.setActive(indicatorActive);
        }

        viewCommands.afterApply(changeFullContentModeCommand);
    }

    /**
     * The tag passed to super names the StoryView method, and apply sends the stored arguments to
     * whichever view the queue is replaying to.
     */
    public class ShowStoryCommand extends ViewCommand<StoryView> {
        public final StoryItem story;

        ShowStoryCommand(StoryItem story) {
            super("showStory", AddToEndSingleStrategy.class);
            this.story = story;
        }

        @Override
        public void apply(StoryView mvpView) {
            mvpView.showStory(story);
        }
    }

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
     * Carries no arguments. With SkipStrategy it reaches only views attached when
     * launchStandaloneCalendar is called.
     */
    public class LaunchStandaloneCalendarCommand extends ViewCommand<StoryView> {
        LaunchStandaloneCalendarCommand() {
            super("launchStandaloneCalendar", SkipStrategy.class);
        }

        @Override
        public void apply(StoryView mvpView) {
            mvpView.launchStandaloneCalendar();
        }
    }

    public class UpdateIndicatorsCommand extends ViewCommand<StoryView> {
        public final int indicator;

        UpdateIndicatorsCommand(int indicator) {
            super("showItemsCount", AddToEndSingleStrategy.class);
            this.indicator = indicator;
        }

        @Override
        public void apply(StoryView mvpView) {
            mvpView.showItemsCount(indicator);
        }
    }

    /**
     * Built by showStoryPage. apply passes both stored values back in their original order.
     */
    public class ResetIndicatorProgressCommand extends ViewCommand<StoryView> {
        public final int position;
        public final boolean animate;

        ResetIndicatorProgressCommand(int position, boolean animate) {
            super("showStoryPage", AddToEndSingleStrategy.class);
            this.position = position;
            this.animate = animate;
        }

        @Override
        public void apply(StoryView mvpView) {
            mvpView.showStoryPage(position, animate);
        }
    }

    public class ChangeIndicatorStateCommand extends ViewCommand<StoryView> {
        public final boolean indicatorActive;

        ChangeIndicatorStateCommand(boolean indicatorActive) {
            super("setActive", AddToEndSingleStrategy.class);
            this.indicatorActive = indicatorActive;
        }

        @Override
        public void apply(StoryView mvpView) {
            mvpView.setActive(indicatorActive);
        }
    }

    /**
     * The stored forward flag sets the direction when the queued move is finally applied.
     */
    public class RequestChangePageCommand extends ViewCommand<StoryView> {
        public final boolean forward;

        RequestChangePageCommand(boolean forward) {
            super("moveToStep", OneExecutionStateStrategy.class);
            this.forward = forward;
        }

        @Override
        public void apply(StoryView mvpView) {
            mvpView.moveToStep(forward);
        }
    }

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
     * Tagged and applied as showCloseConfirmation, and used by that method, not by close.
     */
    public class CloseWithErrorCommand extends ViewCommand<StoryView> {
        CloseWithErrorCommand() {
            super("showCloseConfirmation", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(StoryView mvpView) {
            mvpView.showCloseConfirmation();
        }
    }

    public class AddOverlayPayWallCommand extends ViewCommand<StoryView> {
        public final String paywallSource;
        public final int paywallId;

        AddOverlayPayWallCommand(String paywallSource, int paywallId) {
            super("showPayWall", AddToEndSingleStrategy.class);
            this.paywallSource = paywallSource;
            this.paywallId = paywallId;
        }

        @Override
        public void apply(StoryView mvpView) {
            mvpView.showPayWall(paywallSource, paywallId);
        }
    }

    public class ManageOverlayPayWallCommand extends ViewCommand<StoryView> {
        public final boolean enabled;

        ManageOverlayPayWallCommand(boolean enabled) {
            super("setUnlocked", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(StoryView mvpView) {
            mvpView.setUnlocked(enabled);
        }
    }

    /**
     * Tagged and applied as the no-argument showPaywall. It is separate from
     * AddOverlayPayWallCommand, which carries the two-argument showPayWall.
     */
    public class FadeInStoryContentCommand extends ViewCommand<StoryView> {

        FadeInStoryContentCommand() {
            super("showPaywall", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(StoryView mvpView) {
            mvpView.showPaywall();
        }
    }
}
