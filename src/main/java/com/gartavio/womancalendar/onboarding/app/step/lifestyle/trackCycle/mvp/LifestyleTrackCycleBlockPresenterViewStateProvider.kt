/*
 * Hands Moxy the LifestyleTrackCycleViewState that keeps view commands for the view attached to
 * LifestyleTrackCycleBlockPresenter.
 */
package com.gartavio.womancalendar.onboarding.app.step.lifestyle.trackCycle.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import trackcycleview.LifestyleTrackCycleViewState

class `LifestyleTrackCycleBlockPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return LifestyleTrackCycleViewState()
    }
}
