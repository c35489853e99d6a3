/*
 * Decides how the question screen finishes once the questionnaire reports a result. A completed
 * result with a support type opens a support screen and is kept, so a later cancel finishes with
 * that kept result. setSource must run before the first view attach, which logs the shown event
 * and records the shown date.
 */
package com.gartavio.womancalendar.symptom.question.viewer.mvp

import analytics.TrackEventUseCase
import analytics.questions.QuestionSymptomsClosedEvent
import analytics.questions.QuestionSymptomsShownEvent
import app.tags.question.SaveQuestionSymptomsShownDateUseCase
import symptoms.SyteRenResult
import moxy.MvpPresenter
import viewerstate.QuestionSymptomsView

class QuestionSymptomsViewerPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val markQuestionSymptomsShownUseCase: SaveQuestionSymptomsShownDateUseCase
) : MvpPresenter<QuestionSymptomsView>() {

    private lateinit var source: QuestionSymptomsShownEvent.Source;
    /**
     * Non-null only after a completed result has opened the support screen.
     */
    private var lastResult: SyteRenResult? = null

    fun onQuestionResult(questionResult: SyteRenResult) {

        val result = lastResult
        if ((questionResult is SyteRenResult.Cancelled) && result != null) {
        // Если NotAloneFragment уже показывался - завершаем с предыдущим результатом
            viewState.finishWithResult(result)
            return
        }

        // Reached only when no support screen was opened, so the closed event is logged just for a
        // plain cancel.
        if (questionResult is SyteRenResult.Cancelled) {
            val event = QuestionSymptomsClosedEvent(source)
            trackEventUseCase.trackWithDefault(event, null)
        }

        // For example, Completed with a support type is stored and shown on the support screen;
        // Completed without one, or Cancelled, finishes right away.
        val supportType = (questionResult as? SyteRenResult.Completed)?.supportType
        if(supportType != null) {
            lastResult = questionResult
            viewState.showSupportFragment(supportType, questionResult)
            return
        }

        viewState.finishWithResult(questionResult)
    }

    fun setSource(source: QuestionSymptomsShownEvent.Source) {
        this.source = source;
    }

    fun finishWithResult(questionResult: SyteRenResult) {
        viewState.finishWithResult(questionResult)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        //send analytics
        val event = QuestionSymptomsShownEvent(source)
        trackEventUseCase.trackWithDefault(event, null)

        //mark as shown
        markQuestionSymptomsShownUseCase.executeOrDefault(null, null)
    }
}
