/*
 * Gives Moxy a CardViewState for TirednessAssessmentCardPresenter, through which its
 * openAssessmentScreen command reaches the attached card views.
 */
package com.gartavio.womancalendar.torroNix.cards.assessments.tiredness.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import tirednesscard.CardViewState

class `TirednessAssessmentCardPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return CardViewState()
    }
}
