/*
 * Gives Moxy a new EventAnalysisViewState each time it asks, as the view state for
 * EventAnalysisPresenter.
 */
package com.gartavio.womancalendar.statistics.analysis.card.mvp;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

@SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
public class EventAnalysisPresenter$$ViewStateProvider extends moxy.ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new EventAnalysisViewState();
    }
}
