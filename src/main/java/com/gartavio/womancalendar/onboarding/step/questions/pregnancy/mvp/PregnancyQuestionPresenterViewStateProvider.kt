/*
 * Gives Moxy a new PregnancyQuestionViewState for PregnancyQuestionPresenter. This object becomes
 * the viewState the presenter calls showQuestionnaire and sendResult on.
 */
package com.gartavio.womancalendar.onboarding.step.questions.pregnancy.mvp

import pregnancyquestion.PregnancyQuestionViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PregnancyQuestionPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> {
		return PregnancyQuestionViewState()
	}
}
