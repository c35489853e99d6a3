/*
 * Turns the two entry actions into view-state commands that launch either the discharge or the
 * PCOS assistant script.
 */
package com.gartavio.womancalendar.torroNix.assistants.mvp

import assistant2.AssistantView
import analytics2.SymptomScript
import moxy.MvpPresenter

class AssistantEntryPresenter : MvpPresenter<AssistantView>() {

    fun showDischarge() {
        viewState.launchAssistant(SymptomScript.DISCHARGE)
    }

    fun showPcos() {
        viewState.launchAssistant(SymptomScript.PCOS)
    }
}
