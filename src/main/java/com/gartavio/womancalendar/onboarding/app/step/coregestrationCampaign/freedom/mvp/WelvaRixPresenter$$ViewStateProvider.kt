/*
 * Supplies Moxy with a new OnBoardingViewState for WelvaRixPresenter each time a view state is
 * requested.
 */
package com.gartavio.womancalendar.onboarding.app.step.coregestrationCampaign.freedom.mvp

import onboarding.bravivan.ui.OnBoardingViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `WelvaRixPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> {
		return OnBoardingViewState()
	}
}
