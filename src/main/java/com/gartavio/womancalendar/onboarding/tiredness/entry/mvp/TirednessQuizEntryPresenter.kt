/*
 * Shows the first quiz step the first time a view attaches, not again when Moxy reattaches the
 * same view.
 */
package com.gartavio.womancalendar.onboarding.tiredness.entry.mvp

import javax.inject.Inject
import moxy.MvpPresenter

import entrymvp.TirednessQuizEntryMvpView

class TirednessQuizEntryPresenter @Inject constructor() : MvpPresenter<TirednessQuizEntryMvpView>() {
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showEntryStep()
    }
}
