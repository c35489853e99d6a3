/*
 * Moxy view state for OneExecutionView. Each of the three view methods is wrapped in a command and
 * queued. It is then forwarded to every attached view. The strategy of each command decides
 * whether a call made while no view is attached is replayed later.
 */
package app.view.single;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.onboarding.toolbar.OnBoardingStepResult;

public class LoadingViewState extends MvpViewState<OneExecutionView> implements OneExecutionView {

    @Override
    public void onPrimaryAction() {
        // The command tagged "hideLoadingView" stands for onPrimaryAction; its apply calls
        // onPrimaryAction again when replayed.
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (OneExecutionView view : views) {
            view.onPrimaryAction();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onSecondaryAction() {
        // The "showLoadingView" command stands for onSecondaryAction.
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        // Under OneExecutionStateStrategy, a command queued while no view is attached stays
        // queued. It is delivered to the next view that attaches and is removed once executed.
        if (hasNotView())
            return;

        for (OneExecutionView view : views) {
            view.onSecondaryAction();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showResult(OnBoardingStepResult result) {
        // SkipStrategy keeps nothing, so a result sent with no view attached is lost.
        CompleteStepCommand command = new CompleteStepCommand(result);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (OneExecutionView view : views) {
            view.showResult(result);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each command class only re-invokes its view method, so replay from the queue produces the
     * same call as the direct loop.
     */
    public class ShowLoadingCommand extends ViewCommand<OneExecutionView> {
        ShowLoadingCommand() {
            super("showLoadingView", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OneExecutionView mvpView) {
            mvpView.onSecondaryAction();
        }
    }

    public class HideLoadingCommand extends ViewCommand<OneExecutionView> {
        HideLoadingCommand() {
            super("hideLoadingView", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OneExecutionView mvpView) {
            mvpView.onPrimaryAction();
        }
    }

    public class CompleteStepCommand extends ViewCommand<OneExecutionView> {
        public final OnBoardingStepResult completion;

        CompleteStepCommand(OnBoardingStepResult completion) {
            super("completeStep", SkipStrategy.class);
            this.completion = completion;
        }

        @Override
        public void apply(OneExecutionView mvpView) {
            mvpView.showResult(completion);
        }
    }
}
