package app.story.view2;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state for PregnancyChanceView. Every call is handed to its strategy before the
 * attached views are called. The strategy decides whether a view that attaches later sees it
 * again.
 */
public class StoryViewState extends MvpViewState<PregnancyChanceView> implements PregnancyChanceView {
    @Override
    public void closeWithError() {
        // OneExecutionStateStrategy keeps the command until it has been applied once, then drops
        // it. If no view is attached, closing waits for the next view instead of being lost, and a
        // recreated view does not close twice.
        CloseWithErrorCommand command = new CloseWithErrorCommand();
        // beforeApply comes first so the command is queued even when no view is attached.
        // afterApply is reached only after views ran it; for one-shot commands that is what
        // removes them.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (PregnancyChanceView view : views) {
            view.closeWithError();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void fadeInStoryContent() {
        // This stays stored under AddToEndSingleStrategy, so each reattached view replays the
        // fade.
        FadeInStoryContentCommand command = new FadeInStoryContentCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (PregnancyChanceView view : views) {
            view.fadeInStoryContent();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void addOverlayPayWall(String widgetTitle, int inAppEntryPoint) {
        // Only the latest command of this class is kept. A reattached view sees one paywall with
        // the last title and entry point.
        AddOverlayPayWallCommand command = new AddOverlayPayWallCommand(widgetTitle, inAppEntryPoint);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (PregnancyChanceView view : views) {
            view.addOverlayPayWall(widgetTitle, inAppEntryPoint);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void updateIndicators(int indicatorCount) {
        // The last indicator count is replayed on reattach; earlier counts are dropped.
        UpdateIndicatorsCommand command = new UpdateIndicatorsCommand(indicatorCount);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (PregnancyChanceView view : views) {
            view.updateIndicators(indicatorCount);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void resetIndicatorProgress(int index, boolean isFinished) {
        // Only the last reset survives replay. After reattach, only the most recent index and
        // finished flag are restored; earlier resets for other indices are not.
        ResetIndicatorProgressCommand command = new ResetIndicatorProgressCommand(index, isFinished);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (PregnancyChanceView view : views) {
            view.resetIndicatorProgress(index, isFinished);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void manageOverlayPayWall(boolean isShown) {
        // Kept apart from the add-paywall command because they are different classes. Replay runs
        // both in the order of their latest calls.
        ManageOverlayPayWallCommand command = new ManageOverlayPayWallCommand(isShown);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (PregnancyChanceView view : views) {
            view.manageOverlayPayWall(isShown);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void close() {
        // One-shot like closeWithError: delivered once, held back while no view is attached.
        CloseCommand command = new CloseCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (PregnancyChanceView view : views) {
            view.close();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void requestChangePage(boolean next) {
        // One-shot so a recreated view does not move the page a second time. A request made with
        // no view attached is applied when one attaches.
        RequestChangePageCommand command = new RequestChangePageCommand(next);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (PregnancyChanceView view : views) {
            view.requestChangePage(next);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showPregnancyChance(int screenType) {
        // The tag "showStory" differs from the method name. Only the latest screenType is
        // replayed.
        ShowStoryCommand command = new ShowStoryCommand(screenType);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (PregnancyChanceView view : views) {
            view.showPregnancyChance(screenType);
        }
        this.viewCommands.afterApply(command);
    }


    @Override
    public void changeIndicatorState(boolean isRunning) {
        // The last running state is replayed, so a reattached view resumes or stays paused as last
        // told.
        ChangeIndicatorStateCommand command = new ChangeIndicatorStateCommand(isRunning);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (PregnancyChanceView view : views) {
            view.changeIndicatorState(isRunning);
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowStoryCommand extends ViewCommand<PregnancyChanceView> {
        public final int screenType;

        ShowStoryCommand(int screenType) {
            super("showStory", AddToEndSingleStrategy.class);
            this.screenType = screenType;
        }

        @Override
        public void apply(PregnancyChanceView mvpView) {
            mvpView.showPregnancyChance(this.screenType);
        }
    }

    public class UpdateIndicatorsCommand extends ViewCommand<PregnancyChanceView> {
        public final int indicatorCount;

        UpdateIndicatorsCommand(int indicatorCount) {
            super("updateIndicators", AddToEndSingleStrategy.class);
            this.indicatorCount = indicatorCount;
        }

        @Override
        public void apply(PregnancyChanceView mvpView) {
            mvpView.updateIndicators(this.indicatorCount);
        }
    }

    public class ResetIndicatorProgressCommand extends ViewCommand<PregnancyChanceView> {
        public final int index;
        public final boolean isFinished;

        ResetIndicatorProgressCommand(int index, boolean isFinished) {
            super("resetIndicatorProgress", AddToEndSingleStrategy.class);
            this.index = index;
            this.isFinished = isFinished;
        }

        @Override
        public void apply(PregnancyChanceView mvpView) {
            mvpView.resetIndicatorProgress(this.index, this.isFinished);
        }
    }

    public class ChangeIndicatorStateCommand extends ViewCommand<PregnancyChanceView> {
        public final boolean isRunning;

        ChangeIndicatorStateCommand(boolean isRunning) {
            super("changeIndicatorState", AddToEndSingleStrategy.class);
            this.isRunning = isRunning;
        }

        @Override
        public void apply(PregnancyChanceView mvpView) {
            mvpView.changeIndicatorState(this.isRunning);
        }
    }

    public class RequestChangePageCommand extends ViewCommand<PregnancyChanceView> {
        public final boolean next;

        RequestChangePageCommand(boolean next) {
            super("requestChangePage", OneExecutionStateStrategy.class);
            this.next = next;
        }

        @Override
        public void apply(PregnancyChanceView mvpView) {
            mvpView.requestChangePage(this.next);
        }
    }

    public class CloseCommand extends ViewCommand<PregnancyChanceView> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PregnancyChanceView mvpView) {
            mvpView.close();
        }
    }

    public class CloseWithErrorCommand extends ViewCommand<PregnancyChanceView> {
        CloseWithErrorCommand() {
            super("closeWithError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PregnancyChanceView mvpView) {
            mvpView.closeWithError();
        }
    }

    public class AddOverlayPayWallCommand extends ViewCommand<PregnancyChanceView> {
        public final String widgetTitle;
        public final int inAppEntryPoint;

        AddOverlayPayWallCommand(String widgetTitle, int inAppEntryPoint) {
            super("addOverlayPayWall", AddToEndSingleStrategy.class);
            this.widgetTitle = widgetTitle;
            this.inAppEntryPoint = inAppEntryPoint;
        }

        @Override
        public void apply(PregnancyChanceView mvpView) {
            mvpView.addOverlayPayWall(this.widgetTitle, this.inAppEntryPoint);
        }
    }

    public class ManageOverlayPayWallCommand extends ViewCommand<PregnancyChanceView> {
        public final boolean isShown;

        ManageOverlayPayWallCommand(boolean isShown) {
            super("manageOverlayPayWall", AddToEndSingleStrategy.class);
            this.isShown = isShown;
        }

        @Override
        public void apply(PregnancyChanceView mvpView) {
            mvpView.manageOverlayPayWall(this.isShown);
        }
    }

    public class FadeInStoryContentCommand extends ViewCommand<PregnancyChanceView> {
        FadeInStoryContentCommand() {
            super("fadeInStoryContent", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PregnancyChanceView mvpView) {
            mvpView.fadeInStoryContent();
        }
    }
}
