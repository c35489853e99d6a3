/*
 * Moxy view state for BaseStepView with a single call, showResult, which is forwarded only to
 * attached views. Its command uses SkipStrategy, so nothing is queued, and a result shown while no
 * view is attached is never replayed.
 */
package app.view.complete;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

import app.onboarding.toolbar.OnBoardingStepResult;

public class CompleteStepViewState extends MvpViewState<BaseStepView> implements BaseStepView {

    @Override
    public void showResult(OnBoardingStepResult step) {
        CompleteStepCommand completeStepCommand =
                new CompleteStepCommand(step);
        viewCommands.beforeApply(completeStepCommand);

        if (hasNotView()) return;

        for (BaseStepView baseCompleteStepView : views) {
            baseCompleteStepView.showResult(step);
        }

        viewCommands.afterApply(completeStepCommand);
    }

    /**
     * Tagged completeStep though it drives showResult; apply forwards the stored step unchanged.
     */
    public class CompleteStepCommand
            extends ViewCommand<BaseStepView> {
        public final OnBoardingStepResult step;

        CompleteStepCommand(OnBoardingStepResult step) {
            super("completeStep", SkipStrategy.class);
            this.step = step;
        }

        @Override
        public void apply(BaseStepView mvpView) {
            mvpView.showResult(step);
        }
    }
}
