/*
 * Supplies Moxy with the view state for the nutrition question presenter, a new
 * NutritionQuestionViewState on each getViewState call.
 */
package com.gartavio.womancalendar.onboarding.step.questions.nutrition.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import zj.NutritionQuestionViewState

class `NutritionQuestionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return NutritionQuestionViewState()
    }
}
