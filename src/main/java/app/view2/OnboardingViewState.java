/*
 * Moxy view state for ScreenView. It covers five view methods, each recorded as a command with a
 * fixed tag and then forwarded to every attached view. Commands tagged showStep and
 * showPreviousStep use OneExecutionStateStrategy and survive until a view runs them. Commands
 * tagged launchRootActivity, launchPayWall and completeStep use SkipStrategy and reach only views
 * attached at call time.
 */
package app.view2;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.onboarding.toolbar.OnBoardingStepResult;

import onboarding.step3.OnBoardingStep;

public class OnboardingViewState extends MvpViewState<ScreenView> implements ScreenView {

    /**
     * Tagged "launchRootActivity" but applied as showEmptyState; the tag and the method differ in
     * name only.
     */
    public class LaunchRootActivityCommand extends ViewCommand<ScreenView> {
        LaunchRootActivityCommand() {
            super("launchRootActivity", SkipStrategy.class);
        }

        @Override
        public void apply(ScreenView mvpView) {
            mvpView.showEmptyState();
        }
    }

    /**
     * Tagged "launchPayWall", applied as showData.
     */
    public class LaunchPayWallCommand extends ViewCommand<ScreenView> {
        LaunchPayWallCommand() {
            super("launchPayWall", SkipStrategy.class);
        }

        @Override
        public void apply(ScreenView mvpView) {
            mvpView.showData();
        }
    }

    /**
     * Carries the step so a view that attaches later can receive the exact step requested while
     * none was attached.
     */
    public class ShowStepCommand extends ViewCommand<ScreenView> {
        public final OnBoardingStep step;

        ShowStepCommand(OnBoardingStep step) {
            super("showStep", OneExecutionStateStrategy.class);
            this.step = step;
        }

        @Override
        public void apply(ScreenView mvpView) {
            mvpView.showStep(step);
        }
    }

    /**
     * Tagged "showPreviousStep" while it calls showLoader; it is kept until executed once, like
     * ShowStepCommand.
     */
    public class ShowPreviousStepCommand extends ViewCommand<ScreenView> {
        ShowPreviousStepCommand() {
            super("showPreviousStep", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ScreenView mvpView) {
            mvpView.showLoader();
        }
    }

    public class CompleteStepCommand extends ViewCommand<ScreenView> {
        public final OnBoardingStepResult completion;

        CompleteStepCommand(OnBoardingStepResult completion) {
            super("completeStep", SkipStrategy.class);
            this.completion = completion;
        }

        @Override
        public void apply(ScreenView mvpView) {
            mvpView.showResult(completion);
        }
    }

    @Override
    public void showEmptyState() {
        LaunchRootActivityCommand command = new LaunchRootActivityCommand();
        // beforeApply must run before the attached-view check so the queue sees every command,
        // even those later skipped.
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ScreenView view : views) {
            view.showEmptyState();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showData() {
        LaunchPayWallCommand command = new LaunchPayWallCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ScreenView view : views) {
            view.showData();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoader() {
        ShowPreviousStepCommand command = new ShowPreviousStepCommand();
        viewCommands.beforeApply(command);

        // If no view is attached, the command stays queued and showLoader runs when a view
        // attaches.
        if (hasNotView())
            return;

        for (ScreenView view : views) {
            view.showLoader();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showStep(OnBoardingStep step) {
        ShowStepCommand command = new ShowStepCommand(step);
        viewCommands.beforeApply(command);

        // With no view attached, the step waits in the queue for the next attached view instead of
        // being lost.
        if (hasNotView())
            return;

        for (ScreenView view : views) {
            view.showStep(step);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showResult(OnBoardingStepResult result) {
        CompleteStepCommand command = new CompleteStepCommand(result);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ScreenView view : views) {
            view.showResult(result);
        }

        viewCommands.afterApply(command);
    }
}
