/*
 * Holds one questionnaire result for the result screen: onFirstViewAttach shows its tags and logs
 * a shown event, sendResult passes it back to the view, and dismiss sends Empty instead.
 */
package com.gartavio.womancalendar.symptom.question.result.mvp

import analytics.AnalyticsEvent
import analytics.TrackEventUseCase
import symptomresult.QuestionSymptomResult
import resultview.ResultQuestionSymptomsView
import moxy.MvpPresenter
import javax.inject.Inject

class ResultQuestionSymptomsPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<ResultQuestionSymptomsView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showTags(result.tags)
        trackEventUseCase.execute(AnalyticsEvent("Question Screen Symptoms Result Shown"), null)
    }

    /**
     * Set only through setResult, which must run before the first view attach, because
     * onFirstViewAttach reads it.
     */
    private lateinit var result: QuestionSymptomResult.Result

    fun dismiss() {
        viewState.showResult(QuestionSymptomResult.Empty)
    }

    fun sendResult() {
        viewState.showResult(result)
    }

    fun setResult(result: QuestionSymptomResult.Result) {
        this.result = result
    }

}
