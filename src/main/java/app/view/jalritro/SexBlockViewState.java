/*
 * Moxy view state for GoalWeightView. Each of the three view methods wraps its argument in a
 * command, lets the command queue record it, forwards the call to every attached view, then
 * reports it applied. The commands' strategies decide what a view attaching later is replayed from
 * the queue.
 */
package app.view.jalritro;

import app.onboarding.toolbar.OnBoardingStepResult;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class SexBlockViewState extends MvpViewState<GoalWeightView> implements GoalWeightView {
    @Override
    public void showResult(OnBoardingStepResult step) {
        CompleteStepCommand command = new CompleteStepCommand(step);
        // Queue first, before the view check, so the AddToEndSingle commands are kept even while
        // no view is attached to receive them.
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        // Every attached view gets the same call directly; the stored command is not used for
        // these views.
        for (GoalWeightView view : views) {
            view.showResult(step);
        }

        // afterApply runs only when at least one view received the call, because the early return
        // above skips it.
        viewCommands.afterApply(command);
    }

    @Override
    public void setSubmitEnabled(boolean isEnabled) {
        ManageSaveBtnCommand command = new ManageSaveBtnCommand(isEnabled);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for (GoalWeightView view : views) {
            view.setSubmitEnabled(isEnabled);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showGoalWeightType(GoalWeightType weightState) {
        ManageWeightStateCommand command = new ManageWeightStateCommand(weightState);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for (GoalWeightView view : views) {
            view.showGoalWeightType(weightState);
        }

        viewCommands.afterApply(command);
    }

    public class ManageWeightStateCommand extends ViewCommand<GoalWeightView> {

        public final GoalWeightType weightState;

        ManageWeightStateCommand(GoalWeightType weightState) {
            // AddToEndSingleStrategy keeps only the latest showGoalWeightType command, so a
            // reattached view receives only the current weight state.
            super("showGoalWeightType", AddToEndSingleStrategy.class);
            this.weightState = weightState;
        }

        @Override
        public void apply(GoalWeightView mvpView) {
            mvpView.showGoalWeightType(weightState);
        }
    }

    public class ManageSaveBtnCommand extends ViewCommand<GoalWeightView> {

        public final boolean isEnabled;

        /**
         * AddToEndSingleStrategy here too: after setSubmitEnabled(true) then
         * setSubmitEnabled(false) with no view attached, a newly attached view is replayed only
         * setSubmitEnabled(false).
         */
        ManageSaveBtnCommand(boolean isEnabled) {
            super("setSubmitEnabled", AddToEndSingleStrategy.class);
            this.isEnabled = isEnabled;
        }

        @Override
        public void apply(GoalWeightView mvpView) {
            mvpView.setSubmitEnabled(isEnabled);
        }
    }

    public class CompleteStepCommand extends ViewCommand<GoalWeightView> {

        public final OnBoardingStepResult step;

        CompleteStepCommand(OnBoardingStepResult step) {
            // SkipStrategy stores nothing. A showResult issued while no view is attached is
            // never delivered.
            super("showResult", SkipStrategy.class);
            this.step = step;
        }

        @Override
        public void apply(GoalWeightView mvpView) {
            mvpView.showResult(step);
        }
    }
}
