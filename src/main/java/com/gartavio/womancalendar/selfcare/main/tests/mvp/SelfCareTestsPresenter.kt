/*
 * Presenter for the self-care tests list. On first attach it asks the experiment check whether to
 * show an assistant hint, and each open method tells the view to start the assistant with one
 * fixed SymptomScript. It keeps no state of its own, so every call goes straight to viewState.
 */
package com.gartavio.womancalendar.selfcare.main.tests.mvp

import assistant4.AssistantView
import app.experiments.SelfCarePlusThreeTestsExperiment
import moxy.MvpPresenter
import analytics2.SymptomScript
import javax.inject.Inject

class SelfCareTestsPresenter @Inject constructor(
    private val isSelfCarePlusThreeTestsAvailableUseCase: SelfCarePlusThreeTestsExperiment
) : MvpPresenter<AssistantView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // execute gets Unit and false, and the hint is shown only when it returns true; since this
        // runs in onFirstViewAttach, the check happens once per presenter.
        if (isSelfCarePlusThreeTestsAvailableUseCase.execute(Unit, false)) viewState.showAssistantHint()
    }

    fun openDischargeTest() {
        viewState.showAssistant(SymptomScript.DISCHARGE)
    }

    fun openEndometriosisTest() {
        viewState.showAssistant(SymptomScript.ENDOMETRIOSIS)
    }

    fun openHeadacheTest() {
        viewState.showAssistant(SymptomScript.HEADACHE)
    }

    fun openMenopauseTest() {
        viewState.showAssistant(SymptomScript.MENOPAUSE)
    }

    fun openPcosTest() {
        viewState.showAssistant(SymptomScript.PCOS)
    }

    fun openPregnancyRiskTest() {
        viewState.showAssistant(SymptomScript.PREGNANCY_RISK)
    }

    fun openTirednessTest() {
        viewState.showAssistant(SymptomScript.TIREDNESS)
    }

}
