/*
 * Supplies Moxy with the view state for the onboarding presenter, returning a new
 * OnBoardingViewState on each getViewState call.
 */
package com.gartavio.womancalendar.onboarding.mvp;

import onboardingview.OnBoardingViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class OnBoardingPresenter$$ViewStateProvider extends ViewStateProvider
{
	public OnBoardingPresenter$$ViewStateProvider()
	{
	}

	@Override
	public MvpViewState<? extends MvpView> getViewState()
	{
		return new OnBoardingViewState();
	}
}
