/*
 * Gives Moxy a new MedicineQuestionViewState for the presenter; it records view commands and
 * replays them to reattached views.
 */
package com.gartavio.womancalendar.onboarding.step.questions.medicine.mvp

import medicinequestion.MedicineQuestionViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MedicineQuestionPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = MedicineQuestionViewState()
}
