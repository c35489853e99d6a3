/*
 * Forwards a card click to the view state, which opens the conception content card.
 */
package com.gartavio.womancalendar.torroNix.cards.conception.mvp

import zalravex.ConceptionContentCardView
import moxy.MvpPresenter

class ConceptionContentCardPresenter(
) : MvpPresenter<ConceptionContentCardView>() {
    fun onCardClicked() {
        viewState.openConceptionContentCard()
    }
}
