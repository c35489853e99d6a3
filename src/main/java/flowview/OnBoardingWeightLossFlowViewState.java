/*
 * Moxy view state for the weight-loss flow. Each override wraps its argument in a command and
 * hands it to the command queue through beforeApply, which applies the command's strategy. It then
 * calls the same method on every attached view and ends with afterApply. With no view attached,
 * the method returns straight after beforeApply, so only what the strategy kept reaches a view
 * when it attaches. The inner command classes hold the arguments and repeat the call in apply.
 */
package flowview;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import scope.ScopeResult;
import app.onboarding2.Step;

/**
 * Step commands wait for a view and run once. The result command is never stored.
 */
public class OnBoardingWeightLossFlowViewState extends MvpViewState<OnBoardingWeightLossFlowView> implements OnBoardingWeightLossFlowView {
    @Override
    public void showStep(Step step) {
        ShowStepCommand command = new ShowStepCommand(step);
        viewCommands.beforeApply(command);

        // Returning here leaves the step command queued, and OneExecution keeps commands in call
        // order. So showStep(a), hideStep(), showStep(b) made with no view are replayed as those
        // three calls, in that order, on attach.
        if (hasNotView()) {
            return;
        }

        for (OnBoardingWeightLossFlowView view : views) {
            view.showStep(step);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideStep() {
        HideStepCommand command = new HideStepCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OnBoardingWeightLossFlowView view : views) {
            view.hideStep();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showResult(ScopeResult result) {
        ShowResultCommand command = new ShowResultCommand(result);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OnBoardingWeightLossFlowView view : views) {
            view.showResult(result);
        }

        viewCommands.afterApply(command);
    }

    public class ShowStepCommand extends ViewCommand<OnBoardingWeightLossFlowView> {
        public final Step step;

        ShowStepCommand(Step step) {
            // OneExecution does not replace an earlier queued command with the same tag, so
            // repeated showStep calls are all kept.
            super("showStep", OneExecutionStateStrategy.class);
            this.step = step;
        }

        @Override
        public void apply(OnBoardingWeightLossFlowView view) {
            view.showStep(step);
        }
    }

    public class HideStepCommand extends ViewCommand<OnBoardingWeightLossFlowView> {
        HideStepCommand() {
            super("hideStep", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OnBoardingWeightLossFlowView view) {
            view.hideStep();
        }
    }

    public class ShowResultCommand extends ViewCommand<OnBoardingWeightLossFlowView> {
        public final ScopeResult result;

        ShowResultCommand(ScopeResult result) {
            super("showResult", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(OnBoardingWeightLossFlowView view) {
            view.showResult(result);
        }
    }
}
