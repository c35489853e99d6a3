/*
 * Shows the card only when the name experiment reports true, and relays action and hide requests
 * to the view.
 */
package com.gartavio.womancalendar.torroNix.cards.torvirio.mvp

import app.experiments.TorviRioNewNameExperiment
import moxy.MvpPresenter
import pregnancyplancard.TorviRioCardView

class TorviRioCardPresenter(
    private val isTorviRioNewNameAvailableUseCase: TorviRioNewNameExperiment,
) : MvpPresenter<TorviRioCardView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // False is the fallback passed to the experiment, so the card stays unshown by default.
        if (isTorviRioNewNameAvailableUseCase.execute(Unit, false)) {
            viewState.showCard()
        }
    }

    fun onActionClicked() {
        viewState.launchTorviRio()
    }

    fun showCardState() {
        viewState.hideCard()
    }
}
