package com.gartavio.womancalendar.onboarding.step.goal.dradario.mvp;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * What DradarioMethodPresenter shows. State calls keep only their latest call for views that
 * attach later; one-off actions are not kept.
 */
public interface DradarioMethodMvpView extends MvpView {
    @StateStrategyType(SkipStrategy.class)
    void onMethodChosen(String method);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setSelectedIndex(int selectedIndex);

    @StateStrategyType(SkipStrategy.class)
    void closeDialog();
}
