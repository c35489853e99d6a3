/*
 * Supplies Moxy with the view state for HealthReportPresenter: each getViewState call creates a
 * new HealthReportViewState.
 */
package com.gartavio.womancalendar.statistics.health.mvp;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class HealthReportPresenter$$ViewStateProvider extends ViewStateProvider {
	public HealthReportPresenter$$ViewStateProvider() {
		super();
	}

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new HealthReportViewState();
	}
}
