/*
 * Records showResult calls on ScreenView as Moxy commands and forwards them to every attached
 * view.
 */
package ui.base;

import app.onboarding.toolbar.OnBoardingStepResult;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class CompleteStepViewState extends MvpViewState<ScreenView> implements ScreenView {

    @Override
    public void showResult(OnBoardingStepResult result) {
        CompleteStepOnlyCommand command = new CompleteStepOnlyCommand(result);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ScreenView view : views) {
            view.showResult(result);
        }
        viewCommands.afterApply(command);
    }

    public class CompleteStepOnlyCommand extends ViewCommand<ScreenView> {
        public final OnBoardingStepResult step;

        CompleteStepOnlyCommand(OnBoardingStepResult step) {
            // The command's tag is completeStep, not the method name. With SkipStrategy it is
            // never queued, so a result sent while no view is attached is lost and never replayed.
            super("completeStep", SkipStrategy.class);
            this.step = step;
        }

        @Override
        public void apply(ScreenView mvpView) {
            mvpView.showResult(step);
        }
    }
}
