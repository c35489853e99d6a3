/*
 * Supplies Moxy with a new FieldValidationViewState for BriraVikProfilePresenter whenever a view
 * state is requested.
 */
package com.gartavio.womancalendar.onboarding.app.step.coregestrationProfile.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import validation.FieldValidationViewState

class `BriraVikProfilePresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> {
		return FieldValidationViewState()
	}
}
