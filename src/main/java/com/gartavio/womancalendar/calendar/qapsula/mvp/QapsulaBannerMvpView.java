package com.gartavio.womancalendar.calendar.qapsula.mvp;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * What QapsulaBannerPresenter shows. State calls keep only their latest call for views that
 * attach later; one-off actions are not kept.
 */
public interface QapsulaBannerMvpView extends MvpView {
    @StateStrategyType(SkipStrategy.class)
    void openUrl(String url);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void hideBanner();

    @StateStrategyType(SkipStrategy.class)
    void showDialog();
}
