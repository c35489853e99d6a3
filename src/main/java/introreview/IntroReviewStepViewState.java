/*
 * A Moxy view state for the intro review step. showResult wraps the result in a command, shows
 * that command to the command queue before and after delivery, and in between calls showResult on
 * each attached view directly.
 */
package introreview;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

import scope.ScopeResult;

/**
 * Forwards each call to the attached views; with SkipStrategy nothing is kept for views that
 * attach later.
 */
public class IntroReviewStepViewState extends MvpViewState<IntroReviewStepView> implements IntroReviewStepView {

    @Override
    public void showResult(ScopeResult result) {
        ShowResultCommand showResultCommand = new ShowResultCommand(result);
        // beforeApply runs even when no view is attached, so the queue sees every call. Under
        // SkipStrategy the command is not kept.
        this.viewCommands.beforeApply(showResultCommand);

        // Returning here also skips afterApply.
        if (hasNotView()) return;

        for (IntroReviewStepView view : views) {
            view.showResult(result);
        }

        this.viewCommands.afterApply(showResultCommand);
    }

    public class ShowResultCommand extends ViewCommand<IntroReviewStepView> {
        public final ScopeResult result;

        ShowResultCommand(ScopeResult result) {
            super("showResult", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(IntroReviewStepView mvpView) {
            mvpView.showResult(result);
        }
    }
}
