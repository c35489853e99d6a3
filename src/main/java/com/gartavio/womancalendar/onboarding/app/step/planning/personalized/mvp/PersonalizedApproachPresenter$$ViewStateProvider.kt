/*
 * Supplies Moxy with a fresh PersonalizedApproachViewState, through which
 * PersonalizedApproachPresenter's commands reach its view.
 */
package com.gartavio.womancalendar.onboarding.app.step.planning.personalized.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import personalizedapproach.PersonalizedApproachViewState

open class `PersonalizedApproachPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PersonalizedApproachViewState()
}
