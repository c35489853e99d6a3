/*
 * Hands Moxy the LifestylePregnancyViewState that keeps view commands for the view attached to
 * LifestylePregnancyBlockPresenter.
 */
package com.gartavio.womancalendar.onboarding.app.step.lifestyle.pregnancy.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import pregnancyview.LifestylePregnancyViewState

class `LifestylePregnancyBlockPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return LifestylePregnancyViewState()
    }
}
