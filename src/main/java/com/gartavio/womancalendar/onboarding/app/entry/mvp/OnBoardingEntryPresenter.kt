/*
 * Hands the activity's launch mode to the attached view once, on first attach; setOnBoardingMode
 * must run before that, because the lateinit mode is read there.
 */
package com.gartavio.womancalendar.onboarding.app.entry.mvp

import app.flow.view.ModeView as OnBoardingView
import app.launch.LaunchMode
import moxy.MvpPresenter
import javax.inject.Inject

class OnBoardingEntryPresenter @Inject constructor() : MvpPresenter<OnBoardingView>() {
    private lateinit var onBoardingMode: LaunchMode

    fun setOnBoardingMode(mode: LaunchMode) {
        this.onBoardingMode = mode
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showMode(onBoardingMode)
    }
}
