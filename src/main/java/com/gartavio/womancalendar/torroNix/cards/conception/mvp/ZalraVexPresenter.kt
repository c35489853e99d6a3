package com.gartavio.womancalendar.torroNix.cards.conception.mvp

import zalravex.ZalraVexView
import moxy.MvpPresenter

class ZalraVexPresenter(
) : MvpPresenter<ZalraVexView>() {
    /**
     * The command goes through viewState, so it reaches whichever view is attached.
     */
    fun onCardClicked() {
        viewState.openZalraVex()
    }
}
