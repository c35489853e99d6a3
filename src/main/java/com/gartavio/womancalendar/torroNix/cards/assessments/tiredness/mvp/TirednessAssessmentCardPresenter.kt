/*
 * Forwards an assessment start to the card view, which opens the assessment screen. The first
 * attach adds no behaviour of its own.
 */
package com.gartavio.womancalendar.torroNix.cards.assessments.tiredness.mvp

import moxy.MvpPresenter
import tirednesscard.CardView

class TirednessAssessmentCardPresenter : MvpPresenter<CardView>() {

    fun onAssessmentStarted() {
        viewState.openAssessmentScreen()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
    }
}
