/*
 * Moxy view state for AnimatedCounterView: each call becomes a command that is recorded, then
 * delivered to every attached view, then marked applied.
 */
package app.viewstate;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import scope.ScopeResult;

/**
 * The counter command keeps only its last call for a view that attaches later; the result
 * command is never stored.
 */
public class AnimatedCounterViewState extends MvpViewState<AnimatedCounterView> implements AnimatedCounterView {
    @Override
    public void animateValue(int oldValue, int value, long duration) {
        AnimateValueCommand command = new AnimateValueCommand(oldValue, value, duration);
        // Recording comes before the view check, so a call made with no view attached is still
        // kept; e.g. animateValue(0, 10, d) then animateValue(10, 25, d) while detached leaves
        // only the second, and the view that attaches animates from 10 to 25.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AnimatedCounterView view : views) {
            view.animateValue(oldValue, value, duration);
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

        for (AnimatedCounterView view : views) {
            view.showResult(result);
        }

        viewCommands.afterApply(command);
    }

    public class AnimateValueCommand extends ViewCommand<AnimatedCounterView> {
        public final int oldValue;
        public final int value;
        public final long duration;

        AnimateValueCommand(int oldValue, int value, long duration) {
            // The single strategy drops any earlier animateValue command, so only the newest
            // old/new pair and duration are replayed.
            super("animateValue", AddToEndSingleStrategy.class);
            this.oldValue = oldValue;
            this.value = value;
            this.duration = duration;
        }

        @Override
        public void apply(AnimatedCounterView view) {
            view.animateValue(oldValue, value, duration);
        }
    }

    public class ShowResultCommand extends ViewCommand<AnimatedCounterView> {
        public final ScopeResult result;

        ShowResultCommand(ScopeResult result) {
            // Because nothing is stored, a showResult made while no view is attached never reaches
            // a view.
            super("showResult", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(AnimatedCounterView view) {
            view.showResult(result);
        }
    }
}
