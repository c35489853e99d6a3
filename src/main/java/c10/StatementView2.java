/*
 * Moxy view of an onboarding statement step.
 */
package c10;

import app.onboarding.toolbar.OnBoardingStepResult;
import app.onboarding.statement.Statement;
import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/** The view that StatementViewState records commands for; one method per command. */
public interface StatementView2 extends MvpView {
    /**
     * Only the latest statement is kept and replayed to a view that attaches later.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void setStatement(Statement statement);

    /**
     * Not stored, so the result reaches only the views attached at the time of the call.
     */
    @StateStrategyType(SkipStrategy.class)
    void completeStep(OnBoardingStepResult stepInfo);
}
