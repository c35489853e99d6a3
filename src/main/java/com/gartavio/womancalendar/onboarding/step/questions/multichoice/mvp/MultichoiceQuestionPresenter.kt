package com.gartavio.womancalendar.onboarding.step.questions.multichoice.mvp

import analytics.TrackEventUseCase
import analytics.AnalyticsEvent
import moxy.MvpPresenter
import multichoice.MultichoiceQuestionView
import question.Answer
import question.Questionnaire
import stepresult.StepResult as OnboardingStepResult

class MultichoiceQuestionPresenter(
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<MultichoiceQuestionView>() {

    /**
     * Must be set through setQuestionnaire before the first view attach, onNext or onSkip, or
     * reading it throws.
     */
    private lateinit var questionnaire: Questionnaire
    private var selectedAnswers: List<Answer> = emptyList()

    fun setAnswers(answers: List<Answer>) {
        selectedAnswers = answers
        // An empty selection disables Next.
        viewState.setNextEnabled(answers.isNotEmpty())
    }

    fun onBack() {
        viewState.showResult(OnboardingStepResult.BackResult)
    }

    /**
     * Next and skip both lead to questionnaire.result; only the tracked event differs.
     */
    fun onNext() {
        val values = selectedAnswers.map { it.value }
        trackEventUseCase.execute(AnalyticsEvent(questionnaire.id, "Set", values), null)
        viewState.showResult(questionnaire.result)
    }

    fun onSkip() {
        trackEventUseCase.execute(AnalyticsEvent(questionnaire.id, "Skip"), null)
        viewState.showResult(questionnaire.result)
    }

    fun setQuestionnaire(questionnaire: Questionnaire) {
        this.questionnaire = questionnaire
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showQuestionnaire(questionnaire)
    }
}
