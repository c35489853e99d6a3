/*
 * Records and forwards three screen commands for the onboarding-step view. Each overriding method
 * wraps its call and arguments in a command object, passes it to the Moxy command queue, then
 * calls the same method on every attached view. When no view is attached the method returns right
 * after queueing. Only commands whose strategy keeps them then survive until a view attaches and
 * has them replayed through apply.
 */
package briritro;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.onboarding.OnboardingStep;

import scope.ScopeResult;

public class BririTroViewState extends MvpViewState<BririTroView> implements BririTroView {

    @Override
    public void showPreviousStep() {
        // With OneExecutionStateStrategy, beforeApply keeps this command queued and afterApply
        // drops it. With no view attached, it waits and is delivered once to the next view that
        // attaches.
        ShowPreviousStepCommand showPreviousStepCommand = new ShowPreviousStepCommand();
        this.viewCommands.beforeApply(showPreviousStepCommand);

        if (hasNotView()) return;

        for (BririTroView view : views) {
            view.showPreviousStep();
        }

        this.viewCommands.afterApply(showPreviousStepCommand);
    }

    public class ShowPreviousStepCommand extends ViewCommand<BririTroView> {
        ShowPreviousStepCommand() {
            super("showPreviousStep", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BririTroView mvpView) {
            mvpView.showPreviousStep();
        }
    }

    @Override
    public void completeStep(ScopeResult result) {
        // SkipStrategy means the queue never stores this command, so if no view is attached at
        // this moment the result is never delivered later.
        CompleteStepCommand completeStepCommand = new CompleteStepCommand(result);
        this.viewCommands.beforeApply(completeStepCommand);

        if (hasNotView()) return;

        for (BririTroView view : views) {
            view.completeStep(result);
        }

        this.viewCommands.afterApply(completeStepCommand);
    }

    public class CompleteStepCommand extends ViewCommand<BririTroView> {
        /**
         * Held in the command so apply passes the same argument to the view it is applied to.
         */
        public final ScopeResult result;

        CompleteStepCommand(ScopeResult result) {
            super("completeStep", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(BririTroView mvpView) {
            mvpView.completeStep(result);
        }
    }

    @Override
    public void showStep(OnboardingStep step) {
        ShowStepCommand showStepCommand = new ShowStepCommand(step);
        this.viewCommands.beforeApply(showStepCommand);

        if (hasNotView()) return;

        for (BririTroView view : views) {
            view.showStep(step);
        }

        this.viewCommands.afterApply(showStepCommand);
    }

    public class ShowStepCommand extends ViewCommand<BririTroView> {
        public final OnboardingStep step;

        ShowStepCommand(OnboardingStep step) {
            super("showStep", OneExecutionStateStrategy.class);
            this.step = step;
        }

        @Override
        public void apply(BririTroView mvpView) {
            mvpView.showStep(step);
        }
    }
}
