/*
 * Keeps a Moxy command queue for every PregnancyChanceView call so that a view attaching later can
 * be brought up to date. Each override builds a command, runs viewCommands.beforeApply, forwards
 * the call to all attached views and then runs afterApply. Screen, page, count, active-state and
 * both pay-wall calls use AddToEndSingleStrategy, so only the newest command of each class is
 * replayed. Page moves, close and the close confirmation use OneExecutionStateStrategy: they stay
 * queued until one delivery, then afterApply removes them. Command class names and tags differ
 * from the view methods they call; each apply decides which method runs.
 */
package app.story.view2;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class StoryViewState extends MvpViewState<PregnancyChanceView> implements PregnancyChanceView {
    @Override
    public void showCloseConfirmation() {
        // OneExecutionStateStrategy queues this command in beforeApply. With no view attached the
        // method returns before afterApply, so the command waits and runs once on the next attach
        // rather than being lost.
        CloseWithErrorCommand command = new CloseWithErrorCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (PregnancyChanceView view : views) {
            view.showCloseConfirmation();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showPaywall() {
        // Its apply calls the no-argument showPaywall. It is a different class from
        // AddOverlayPayWallCommand, so neither replaces the other and both may be replayed on
        // attach.
        FadeInStoryContentCommand command = new FadeInStoryContentCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (PregnancyChanceView view : views) {
            view.showPaywall();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showPayWall(String widgetTitle, int inAppEntryPoint) {
        // widgetTitle and inAppEntryPoint are stored as given; a later showPayWall call replaces
        // this queued command.
        AddOverlayPayWallCommand command = new AddOverlayPayWallCommand(widgetTitle, inAppEntryPoint);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (PregnancyChanceView view : views) {
            view.showPayWall(widgetTitle, inAppEntryPoint);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showItemsCount(int indicatorCount) {
        // Example: showItemsCount(3) then showItemsCount(5) while detached leaves only the command
        // holding 5, so the attaching view receives showItemsCount(5) once.
        UpdateIndicatorsCommand command = new UpdateIndicatorsCommand(indicatorCount);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (PregnancyChanceView view : views) {
            view.showItemsCount(indicatorCount);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showStoryPage(int index, boolean isFinished) {
        // Index and finished flag travel in one command, so replay restores a matching pair:
        // showStoryPage(2, false) followed by showStoryPage(4, true) replays only (4, true).
        ResetIndicatorProgressCommand command = new ResetIndicatorProgressCommand(index, isFinished);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (PregnancyChanceView view : views) {
            view.showStoryPage(index, isFinished);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setUnlocked(boolean isShown) {
        // Only the most recent isShown value is replayed.
        ManageOverlayPayWallCommand command = new ManageOverlayPayWallCommand(isShown);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (PregnancyChanceView view : views) {
            view.setUnlocked(isShown);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void close() {
        // One-shot like showCloseConfirmation: delivered once, held back while no view is attached.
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
    public void moveToStep(boolean next) {
        // Unlike the state calls, every moveToStep call is kept separately. Two forward calls made
        // while detached replay as two forward moves in order on attach, and each is removed after
        // it runs.
        RequestChangePageCommand command = new RequestChangePageCommand(next);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (PregnancyChanceView view : views) {
            view.moveToStep(next);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showPregnancyChance(int screenType) {
        // Replay restores only the most recent screenType.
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
    public void setActive(boolean isRunning) {
        // Only the latest isRunning value survives for replay.
        ChangeIndicatorStateCommand command = new ChangeIndicatorStateCommand(isRunning);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (PregnancyChanceView view : views) {
            view.setActive(isRunning);
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowStoryCommand extends ViewCommand<PregnancyChanceView> {
        /**
         * Public final fields carry the arguments that apply passes back to the view on replay.
         */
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
            super("showItemsCount", AddToEndSingleStrategy.class);
            this.indicatorCount = indicatorCount;
        }

        @Override
        public void apply(PregnancyChanceView mvpView) {
            mvpView.showItemsCount(this.indicatorCount);
        }
    }

    public class ResetIndicatorProgressCommand extends ViewCommand<PregnancyChanceView> {
        public final int index;
        public final boolean isFinished;

        ResetIndicatorProgressCommand(int index, boolean isFinished) {
            super("showStoryPage", AddToEndSingleStrategy.class);
            this.index = index;
            this.isFinished = isFinished;
        }

        @Override
        public void apply(PregnancyChanceView mvpView) {
            mvpView.showStoryPage(this.index, this.isFinished);
        }
    }

    public class ChangeIndicatorStateCommand extends ViewCommand<PregnancyChanceView> {
        public final boolean isRunning;

        ChangeIndicatorStateCommand(boolean isRunning) {
            super("setActive", AddToEndSingleStrategy.class);
            this.isRunning = isRunning;
        }

        @Override
        public void apply(PregnancyChanceView mvpView) {
            mvpView.setActive(this.isRunning);
        }
    }

    public class RequestChangePageCommand extends ViewCommand<PregnancyChanceView> {
        public final boolean next;

        RequestChangePageCommand(boolean next) {
            super("moveToStep", OneExecutionStateStrategy.class);
            this.next = next;
        }

        @Override
        public void apply(PregnancyChanceView mvpView) {
            mvpView.moveToStep(this.next);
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
            // Under OneExecutionStateStrategy, repeated showCloseConfirmation calls while detached
            // queue one command per call, and each is delivered once.
            super("showCloseConfirmation", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PregnancyChanceView mvpView) {
            mvpView.showCloseConfirmation();
        }
    }

    public class AddOverlayPayWallCommand extends ViewCommand<PregnancyChanceView> {
        public final String widgetTitle;
        public final int inAppEntryPoint;

        AddOverlayPayWallCommand(String widgetTitle, int inAppEntryPoint) {
            super("showPayWall", AddToEndSingleStrategy.class);
            this.widgetTitle = widgetTitle;
            this.inAppEntryPoint = inAppEntryPoint;
        }

        @Override
        public void apply(PregnancyChanceView mvpView) {
            mvpView.showPayWall(this.widgetTitle, this.inAppEntryPoint);
        }
    }

    public class ManageOverlayPayWallCommand extends ViewCommand<PregnancyChanceView> {
        public final boolean isShown;

        ManageOverlayPayWallCommand(boolean isShown) {
            super("setUnlocked", AddToEndSingleStrategy.class);
            this.isShown = isShown;
        }

        @Override
        public void apply(PregnancyChanceView mvpView) {
            mvpView.setUnlocked(this.isShown);
        }
    }

    public class FadeInStoryContentCommand extends ViewCommand<PregnancyChanceView> {
        FadeInStoryContentCommand() {
            // Carries no arguments, so replay just calls showPaywall again.
            super("showPaywall", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PregnancyChanceView mvpView) {
            mvpView.showPaywall();
        }
    }
}
