/*
 * Each method wraps its arguments in its own command, passes it to the command queue, delivers it
 * to attached views and then hands it back to the queue. showResult has two overloads, one for
 * ScopeResult and one for OnBoardingStepResult, and each has its own command class.
 */
package z20;

import app.onboarding.toolbar.OnBoardingStepResult;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import scope.ScopeResult;

/**
 * Result commands are never stored; showAssessment and close wait for a view and run once.
 */
public class ObdeRenStepViewState extends MvpViewState<ObdeRenStepView> implements ObdeRenStepView {
    @Override
    public void showResult(ScopeResult result) {
        ShowResultCommand command = new ShowResultCommand(result);
        // The command is queued before the check for views, but SkipStrategy drops it here, so a
        // result sent while no view is attached is lost.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ObdeRenStepView view : views) {
            view.showResult(result);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showResult(OnBoardingStepResult result) {
        // Both result command classes carry the tag showResult; with SkipStrategy neither is
        // stored, so the shared tag never makes one replace the other.
        ShowStepResultCommand command = new ShowStepResultCommand(result);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ObdeRenStepView view : views) {
            view.showResult(result);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showAssessment() {
        ShowAssessmentCommand command = new ShowAssessmentCommand();
        // OneExecutionStateStrategy adds the command here, and while no view is attached it stays
        // queued until a view attaches and replays it.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ObdeRenStepView view : views) {
            view.showAssessment();
        }

        // This step is reached only after delivery, and the strategy drops the command here, so
        // views that attach later do not run it again.
        viewCommands.afterApply(command);
    }

    @Override
    public void close() {
        // close takes the same queue path as showAssessment, so a close requested while no view is
        // attached runs once when a view attaches.
        CloseCommand command = new CloseCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ObdeRenStepView view : views) {
            view.close();
        }

        viewCommands.afterApply(command);
    }

    public class ShowResultCommand extends ViewCommand<ObdeRenStepView> {
        public final ScopeResult result;

        ShowResultCommand(ScopeResult result) {
            super("showResult", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(ObdeRenStepView view) {
            view.showResult(result);
        }
    }

    public class ShowStepResultCommand extends ViewCommand<ObdeRenStepView> {
        public final OnBoardingStepResult result;

        ShowStepResultCommand(OnBoardingStepResult result) {
            super("showResult", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(ObdeRenStepView view) {
            view.showResult(result);
        }
    }

    public class ShowAssessmentCommand extends ViewCommand<ObdeRenStepView> {
        ShowAssessmentCommand() {
            super("showAssessment", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ObdeRenStepView view) {
            view.showAssessment();
        }
    }

    public class CloseCommand extends ViewCommand<ObdeRenStepView> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ObdeRenStepView view) {
            view.close();
        }
    }
}
