/*
 * Acts as a Moxy view-state proxy for StepView: each call is recorded as a command, sent to every
 * attached view and kept for replay according to its strategy. setContent uses
 * AddToEndSingleStrategy, so only the latest content is replayed to a view that attaches later.
 * completeStep uses SkipStrategy and reaches only the views attached at call time.
 */
package ui.viewstate;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.tiredness.TirednessLevel;
import scope.ScopeResult;

public class StepViewState extends MvpViewState<StepView> implements StepView {

    @Override
    public void setContent(TirednessLevel content) {
        SetContentCommand command = new SetContentCommand(content);
        // Recorded before the no-view check, so content set while no view is attached is still
        // delivered when a view attaches.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        // Every attached view gets the call directly; the queued command is what serves views that
        // attach later.
        for (StepView view : views) {
            view.setContent(content);
        }

        viewCommands.afterApply(command);
    }

    public class SetContentCommand extends ViewCommand<StepView> {

        public final TirednessLevel content;

        SetContentCommand(TirednessLevel content) {
            super("setContent", AddToEndSingleStrategy.class);
            this.content = content;
        }

        @Override
        public void apply(StepView view) {
            view.setContent(content);
        }
    }

    @Override
    public void completeStep(ScopeResult step) {
        CompleteStepCommand command = new CompleteStepCommand(step);
        // With SkipStrategy nothing is kept for replay, so a step completed while no view is
        // attached is lost to views that attach later.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StepView view : views) {
            view.completeStep(step);
        }

        viewCommands.afterApply(command);
    }

    public class CompleteStepCommand extends ViewCommand<StepView> {

        public final ScopeResult step;

        CompleteStepCommand(ScopeResult step) {
            super("completeStep", SkipStrategy.class);
            this.step = step;
        }

        @Override
        public void apply(StepView view) {
            view.completeStep(step);
        }
    }
}
