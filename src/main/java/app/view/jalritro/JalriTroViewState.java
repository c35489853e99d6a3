package app.view.jalritro;

import app.onboarding.toolbar.OnBoardingStepResult;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Every view call is recorded as a Moxy command before it is delivered. Views that attach later
 * get commands replayed according to each command's strategy.
 */
public class JalriTroViewState extends MvpViewState<GoalWeightView> implements GoalWeightView {
    @Override
    public void completeStep(OnBoardingStepResult step) {
        CompleteStepCommand command = new CompleteStepCommand(step);
        // The command is recorded before the attached-view check, so it is queued even when no
        // view is attached yet.
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for (GoalWeightView view : views) {
            view.completeStep(step);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void manageSaveBtn(boolean isEnabled) {
        ManageSaveBtnCommand command = new ManageSaveBtnCommand(isEnabled);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for (GoalWeightView view : views) {
            view.manageSaveBtn(isEnabled);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void manageWeightState(GoalWeightType weightState) {
        ManageWeightStateCommand command = new ManageWeightStateCommand(weightState);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for (GoalWeightView view : views) {
            view.manageWeightState(weightState);
        }

        viewCommands.afterApply(command);
    }

    public class ManageWeightStateCommand extends ViewCommand<GoalWeightView> {

        public final GoalWeightType weightState;

        ManageWeightStateCommand(GoalWeightType weightState) {
            // AddToEndSingleStrategy keeps only the latest manageWeightState command, so a
            // reattached view receives only the current weight state.
            super("manageWeightState", AddToEndSingleStrategy.class);
            this.weightState = weightState;
        }

        @Override
        public void apply(GoalWeightView mvpView) {
            mvpView.manageWeightState(weightState);
        }
    }

    public class ManageSaveBtnCommand extends ViewCommand<GoalWeightView> {

        public final boolean isEnabled;

        ManageSaveBtnCommand(boolean isEnabled) {
            super("manageSaveBtn", AddToEndSingleStrategy.class);
            this.isEnabled = isEnabled;
        }

        @Override
        public void apply(GoalWeightView mvpView) {
            mvpView.manageSaveBtn(isEnabled);
        }
    }

    public class CompleteStepCommand extends ViewCommand<GoalWeightView> {

        public final OnBoardingStepResult step;

        CompleteStepCommand(OnBoardingStepResult step) {
            // SkipStrategy stores nothing. A completeStep issued while no view is attached is
            // never delivered.
            super("completeStep", SkipStrategy.class);
            this.step = step;
        }

        @Override
        public void apply(GoalWeightView mvpView) {
            mvpView.completeStep(step);
        }
    }
}
