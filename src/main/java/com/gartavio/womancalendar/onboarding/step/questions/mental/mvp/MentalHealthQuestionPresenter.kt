package com.gartavio.womancalendar.onboarding.step.questions.mental.mvp

import stepresult.StepResult
import analytics.TrackEventUseCase
import kh.Answer
import kh.Questionnaire
import moxy.MvpPresenter
import analytics.TrackEvent
import wj.MentalHealthQuestionView

class MentalHealthQuestionPresenter(
    private val trackEventUseCase: TrackEventUseCase,
) : MvpPresenter<MentalHealthQuestionView>() {

    private val questionnaireCode = Questionnaire.MentalHealth()
    /**
     * Replaced as a whole on each change. It starts empty, so Next stays disabled until something
     * is chosen.
     */
    private var selectedAnswers = emptyList<Answer>()

    fun onAnswersChanged(answers: List<Answer>) {
        this.selectedAnswers = answers
        viewState.setNextEnabled(answers.isNotEmpty())
    }

    fun onBackClicked() {
        viewState.sendResult(StepResult.BackResult)
    }

    fun onNextClicked() {
        // Tracks the chosen answer values. Skip tracks without them, and both complete the step,
        // while Back tracks nothing.
        trackEventUseCase.track(TrackEvent(questionnaireCode.value, "Set", selectedAnswers.map { it.value }), null)
        viewState.sendResult(StepResult.CompleteResult)
    }

    fun onSkipClicked() {
        trackEventUseCase.track(TrackEvent(questionnaireCode.value, "Skip"), null)
        viewState.sendResult(StepResult.CompleteResult)
    }

    /**
     * Runs once per presenter, not on each reattach of a view.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showQuestionnaire(questionnaireCode)
    }
}
