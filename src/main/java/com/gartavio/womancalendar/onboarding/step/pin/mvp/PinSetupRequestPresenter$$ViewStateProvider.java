/*
 * Supplies Moxy with the view state for the PIN setup request presenter, returning a new
 * PinSetupRequestViewState on each getViewState call.
 */
package com.gartavio.womancalendar.onboarding.step.pin.mvp;

import pinsetupview.PinSetupRequestViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class PinSetupRequestPresenter$$ViewStateProvider extends ViewStateProvider
{
	public PinSetupRequestPresenter$$ViewStateProvider()
	{
	}

	@Override
	public MvpViewState<? extends MvpView> getViewState()
	{
		return new PinSetupRequestViewState();
	}
}
