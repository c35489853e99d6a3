/*
 * Supplies Moxy with a new SymptomListExpViewState whenever getViewState is called, for use with
 * SymptomListExpPresenter.
 */
package com.gartavio.womancalendar.symptom.list.experimental.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ui.SymptomListExpViewState

open class `SymptomListExpPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return SymptomListExpViewState()
    }
}
