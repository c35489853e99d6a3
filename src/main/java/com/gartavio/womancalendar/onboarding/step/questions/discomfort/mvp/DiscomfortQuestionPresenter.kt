package com.gartavio.womancalendar.onboarding.step.questions.discomfort.mvp

import analytics.TrackEventUseCase
import discomfortquestion.DiscomfortQuestionView
import analytics.TrackEvent
import moxy.MvpPresenter
import questionnaires.Answer
import questionnaires.Questionnaire
import stepresult.StepResult

/**
 * Multi-select step. The selection is kept here and is only tracked when next is clicked.
 */
class DiscomfortQuestionPresenter(private val trackEventUseCase: TrackEventUseCase) :
    MvpPresenter<DiscomfortQuestionView>() {
    private val questionnaire = Questionnaire.Discomfort()
    private var answers: List<Answer> = emptyList()

    /**
     * Replaces the whole selection. An empty list disables next.
     */
    fun setAnswers(answers: List<Answer>) {
        this.answers = answers
        viewState.setNextEnabled(answers.isNotEmpty())
    }

    fun goBack() {
        viewState.finishWithResult(StepResult.BackResult)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setQuestionnaire(questionnaire)
    }

    fun onNextClicked() {
        // Only answer values are tracked, e.g. two selected answers give a list of two values in
        // the "Set" event.
        val answerIds = answers.map { it.value }
        trackEventUseCase.track(TrackEvent(questionnaire.name, "Set", answerIds), null)
        viewState.finishWithResult(StepResult.Next())
    }

    fun onSkipClicked() {
        // Skip moves forward the same way as next but tracks "Skip" with no answers.
        trackEventUseCase.track(TrackEvent(questionnaire.name, "Skip"), null)
        viewState.finishWithResult(StepResult.Next())
    }
}
