/*
 * Queues and forwards StatementView2 calls for Moxy. Each of the four view methods builds a
 * command holding its arguments, registers it with the view-command queue, calls every attached
 * view, then reports completion to the queue. showStep, showPreviousStep and close use a
 * one-execution strategy: with no view attached, they wait in the queue and run once when a view
 * attaches. completeStep uses a skip strategy and is lost when no view is attached.
 */
package app.onboarding.view2;

import app.onboarding.step2.AssessmentQuestion;
import app.onboarding.toolbar.OnBoardingStepResult;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class CloseableStepViewState extends MvpViewState<StatementView2> implements StatementView2 {


    @Override
    public void showStep(AssessmentQuestion step) {
        ShowStepCommand command = new ShowStepCommand(step);
        viewCommands.beforeApply(command);

        // With no view attached this returns after beforeApply, leaving the ShowStepCommand queued
        // for the next view.
        if (hasNotView()) return;

        for (StatementView2 v : views) {
            v.showStep(step);
        }

        viewCommands.afterApply(command);
    }


    @Override
    public void completeStep(OnBoardingStepResult step) {
        CompleteStepCommand command = new CompleteStepCommand(step);
        viewCommands.beforeApply(command);

        // The early return here means the step result is delivered nowhere, because SkipStrategy
        // stored nothing in beforeApply.
        if (hasNotView()) return;

        for (StatementView2 v : views) {
            v.completeStep(step);
        }

        viewCommands.afterApply(command);
    }


    @Override
    public void close() {
        CloseCommand command = new CloseCommand();
        viewCommands.beforeApply(command);

        // A close issued while detached stays queued, so the next view to attach is closed as soon
        // as the queue is replayed.
        if (hasNotView()) return;

        for (StatementView2 v : views) {
            v.close();
        }

        viewCommands.afterApply(command);
    }


    @Override
    public void showPreviousStep() {
        ShowPreviousStepCommand command = new ShowPreviousStepCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (StatementView2 v : views) {
            v.showPreviousStep();
        }

        viewCommands.afterApply(command);
    }


    public class CloseCommand extends ViewCommand<StatementView2> {
        CloseCommand() {
            // After a queued close has been applied once it is removed, so a view attaching later
            // is not closed again.
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(StatementView2 v) {
            v.close();
        }
    }


    public class CompleteStepCommand extends ViewCommand<StatementView2> {
        public final OnBoardingStepResult step;

        CompleteStepCommand(OnBoardingStepResult step) {
            // SkipStrategy means a completeStep is never replayed; it reaches only the views
            // attached at the moment of the call.
            super("completeStep", SkipStrategy.class);
            this.step = step;
        }

        @Override
        public void apply(StatementView2 v) {
            v.completeStep(step);
        }
    }


    public class ShowPreviousStepCommand extends ViewCommand<StatementView2> {
        ShowPreviousStepCommand() {
            super("showPreviousStep", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(StatementView2 v) {
            v.showPreviousStep();
        }
    }


    public class ShowStepCommand extends ViewCommand<StatementView2> {
        public final AssessmentQuestion step;

        ShowStepCommand(AssessmentQuestion step) {
            // The question is stored in the command so a replay shows the same AssessmentQuestion
            // that was passed at call time.
            super("showStep", OneExecutionStateStrategy.class);
            this.step = step;
        }

        @Override
        public void apply(StatementView2 v) {
            v.showStep(step);
        }
    }
}
