/*
 * Moxy view state for StatementView2 that records setStatement and completeStep calls as commands,
 * forwards each to the attached views, and uses each command's strategy to decide which calls are
 * replayed to views that attach later.
 */
package c10;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.onboarding.toolbar.OnBoardingStepResult;

import app.onboarding.statement.Statement;

public class StatementViewState extends MvpViewState<StatementView2> implements StatementView2 {
    @Override
    public void setStatement(final Statement statement) {
        SetStatementCommand setStatementCommand = new SetStatementCommand(statement);
        viewCommands.beforeApply(setStatementCommand);

        if (hasNotView()) return;

        for (StatementView2 item : views) {
            item.setStatement(statement);
        }

        viewCommands.afterApply(setStatementCommand);
    }

    public class SetStatementCommand extends ViewCommand<StatementView2> {
        public final Statement statement;
        SetStatementCommand(Statement statement) {
            // AddToEndSingleStrategy keeps only the latest statement command, so after
            // setStatement(a) then setStatement(b) with no view attached, a newly attached view
            // receives only b.
            super("setStatement", AddToEndSingleStrategy.class);
            this.statement = statement;
        }

        @Override
        public void apply(StatementView2 mvpView) {
            mvpView.setStatement(statement);
        }
    }

    @Override
    public void completeStep(final OnBoardingStepResult stepInfo) {
        CompleteStepCommand completeStepCommand = new CompleteStepCommand(stepInfo);
        viewCommands.beforeApply(completeStepCommand);

        if (hasNotView()) return;

        for (StatementView2 item : views) {
            item.completeStep(stepInfo);
        }

        viewCommands.afterApply(completeStepCommand);
    }

    public class CompleteStepCommand extends ViewCommand<StatementView2> {
        public final OnBoardingStepResult stepInfo;

        CompleteStepCommand(OnBoardingStepResult stepInfo) {
            // SkipStrategy keeps nothing, so a completeStep issued while no view is attached is
            // dropped rather than queued.
            super("completeStep", SkipStrategy.class);
            this.stepInfo = stepInfo;
        }

        @Override
        public void apply(StatementView2 mvpView) {
            mvpView.completeStep(stepInfo);
        }
    }
}
