package ui.viewstate;

import app.tiredness.TirednessLevel;
import scope.ScopeResult;
import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/** The view that StepViewState records commands for; one method per command. */
public interface StepView extends MvpView {
    @StateStrategyType(AddToEndSingleStrategy.class)
    void setContent(TirednessLevel content);

    @StateStrategyType(SkipStrategy.class)
    void completeStep(ScopeResult step);
}
