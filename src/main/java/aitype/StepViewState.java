/*
 * Sits between a presenter and its attached AiTypeStateView instances. Each view method wraps its
 * arguments in a command and hands it to the Moxy command queue. It then forwards the call to
 * every attached view and lets the queue's strategy finish with the command. The strategy on each
 * command decides whether a call made while no view is attached is kept. showStep and
 * showPreviousStep are queued and replayed once to the next view, while completeStep is skipped
 * and lost.
 */
package aitype;

import app.onboarding.toolbar.OnBoardingStepResult;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import onboarding.question.CycleImpactStep;

public class StepViewState extends MvpViewState<AiTypeStateView> implements AiTypeStateView {

    @Override
    public void completeStep(OnBoardingStepResult step) {
        // The command keeps the step result, so the value a view receives is the same whether it
        // is delivered now or through the queue.
        CompleteStepCommand command = new CompleteStepCommand(step);
        // beforeApply runs before the hasNotView check. The strategy therefore decides about
        // storing the command even when no view is attached to receive it.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AiTypeStateView v : views) {
            v.completeStep(step);
        }

        // afterApply is reached only when views were present; this is where a strategy may remove
        // the command after delivery.
        viewCommands.afterApply(command);
    }


    public class CompleteStepCommand extends ViewCommand<AiTypeStateView> {
        public final OnBoardingStepResult step;

        CompleteStepCommand(OnBoardingStepResult step) {
            // SkipStrategy keeps this command out of the queue, so a view that attaches later
            // never receives a completed step.
            super("completeStep", SkipStrategy.class);
            this.step = step;
        }

        @Override
        public void apply(AiTypeStateView v) {
            v.completeStep(step);
        }
    }

    @Override
    public void showPreviousStep() {
        ShowPreviousStepCommand command = new ShowPreviousStepCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AiTypeStateView v : views) {
            v.showPreviousStep();
        }

        viewCommands.afterApply(command);
    }

    public class ShowPreviousStepCommand extends ViewCommand<AiTypeStateView> {
        ShowPreviousStepCommand() {
            // OneExecutionStateStrategy queues the command and removes it after it is applied, so
            // a call made while detached runs exactly once on the next attached view.
            super("showPreviousStep", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AiTypeStateView v) {
            v.showPreviousStep();
        }
    }

    @Override
    public void showStep(CycleImpactStep step) {
        ShowStepCommand command = new ShowStepCommand(step);
        viewCommands.beforeApply(command);

        // Returning here leaves the queued ShowStepCommand in place for replay, because the
        // afterApply that would remove it is skipped.
        if (hasNotView()) return;

        for (AiTypeStateView v : views) {
            v.showStep(step);
        }

        viewCommands.afterApply(command);
    }


    public class ShowStepCommand extends ViewCommand<AiTypeStateView> {
        public final CycleImpactStep step;

        ShowStepCommand(CycleImpactStep step) {
            super("showStep", OneExecutionStateStrategy.class);
            this.step = step;
        }

        @Override
        public void apply(AiTypeStateView v) {
            v.showStep(step);
        }
    }
}
