/*
 * Supplies a new ScoreFeatureViewState each time Moxy asks for the view state behind
 * ScoreFeaturePresenter.
 */
package com.gartavio.womancalendar.selfcare.score.mvp;

import scoreview.ScoreFeatureViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ScoreFeaturePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ScoreFeatureViewState();
    }
}
