/*
 * Gives Moxy an ExerciseViewState for PcosCardPresenter, through which the presenter's reload
 * command reaches attached views.
 */
package com.gartavio.womancalendar.torroNix.cards.assessments.pcos.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import pcoscard.ExerciseViewState

class `PcosCardPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ExerciseViewState()
    }
}
