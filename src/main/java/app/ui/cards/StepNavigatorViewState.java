/*
 * Moxy view state for CardsScreen: each interface call is wrapped in a command, the command's
 * strategy updates the replay queue, the call goes to every attached view, and afterApply lets the
 * strategy clean up. MvpViewState replays queued commands to views that attach later, so the
 * strategy set in each command's constructor decides what a re-attached screen receives.
 */
package app.ui.cards;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.onboarding.toolbar.OnBoardingStepResult;

import onboarding.question5.OnboardingQuestion;

public class StepNavigatorViewState extends MvpViewState<CardsScreen> implements CardsScreen {

    @Override
    public void completeStep(OnBoardingStepResult stepInfo) {
        CompleteStepCommand completeStepCommand = new CompleteStepCommand(stepInfo);
        viewCommands.beforeApply(completeStepCommand);

        // With no view attached, the loop and afterApply are skipped; completeStep stores nothing,
        // so a call made while detached is lost.
        if (hasNotView()) return;

        for (CardsScreen item : views) {
            item.completeStep(stepInfo);
        }

        viewCommands.afterApply(completeStepCommand);
    }

    public class CompleteStepCommand extends ViewCommand<CardsScreen> {
        public final OnBoardingStepResult stepInfo;

        CompleteStepCommand(OnBoardingStepResult stepInfo) {
            // SkipStrategy keeps nothing in the queue, so a view that attaches later never
            // completes the step again.
            super("completeStep", SkipStrategy.class);
            this.stepInfo = stepInfo;
        }

        @Override
        public void apply(CardsScreen mvpView) {
            mvpView.completeStep(stepInfo);
        }
    }

    @Override
    public void showPreviousStep() {
        ShowPreviousStepCommand showPreviousStepCommand = new ShowPreviousStepCommand();
        viewCommands.beforeApply(showPreviousStepCommand);

        if (hasNotView()) return;

        for (CardsScreen item : views) {
            item.showPreviousStep();
        }

        viewCommands.afterApply(showPreviousStepCommand);
    }

    public class ShowPreviousStepCommand extends ViewCommand<CardsScreen> {
        ShowPreviousStepCommand() {
            // OneExecutionStateStrategy queues the command and removes it after it runs, so a back
            // request made while detached reaches the next attached view and is not replayed after
            // that.
            super("showPreviousStep", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CardsScreen mvpView) {
            mvpView.showPreviousStep();
        }
    }

    @Override
    public void showStep(OnboardingQuestion step) {
        ShowStepCommand showStepCommand = new ShowStepCommand(step);
        viewCommands.beforeApply(showStepCommand);

        if (hasNotView()) return;

        for (CardsScreen item : views) {
            item.showStep(step);
        }

        viewCommands.afterApply(showStepCommand);
    }

    public class ShowStepCommand extends ViewCommand<CardsScreen> {
        public final OnboardingQuestion step;

        ShowStepCommand(OnboardingQuestion step) {
            super("showStep", OneExecutionStateStrategy.class);
            this.step = step;
        }

        @Override
        public void apply(CardsScreen mvpView) {
            mvpView.showStep(step);
        }
    }
}
