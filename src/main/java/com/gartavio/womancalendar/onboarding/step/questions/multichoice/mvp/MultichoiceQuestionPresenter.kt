/*
 * Drives one multi-choice onboarding question. The fragment passes in the questionnaire and every
 * selection change, and the presenter answers through its view state. The current selection
 * decides whether Next is enabled, and it is sent to analytics only when Next is pressed. Back,
 * Next and Skip each end in showResult, and Next and Skip also record an event keyed by the step's
 * analytics name.
 */
package com.gartavio.womancalendar.onboarding.step.questions.multichoice.mvp

import analytics.TrackEventUseCase
import analytics.TrackEvent
import moxy.MvpPresenter
import multichoice.MultichoiceQuestionView
import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption2 as Answer
import app.onboarding.question.OnBoardingQuestion as Questionnaire
import stepresult.StepResult as OnboardingStepResult
import javax.inject.Inject

class MultichoiceQuestionPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<MultichoiceQuestionView>() {

    /**
     * Must be set through setQuestionnaire before the first view attach, onNext or onSkip, or the
     * lateinit access throws.
     */
    private lateinit var questionnaire: Questionnaire
    private var selectedAnswers: List<Answer> = emptyList()

    fun setAnswers(answers: List<Answer>) {
        selectedAnswers = answers
        viewState.setNextEnabled(answers.isNotEmpty())
    }

    fun onBack() {
        viewState.showResult(OnboardingStepResult.BackResult)
    }

    /**
     * Next and skip both lead to the next step; only the tracked event differs.
     */
    fun onNext() {
        // Answers with a null analyticsName are dropped, so names "a", null, "b" become ["a",
        // "b"].
        val values = selectedAnswers.mapNotNull { it.analyticsName }
        trackEventUseCase.execute(TrackEvent(questionnaire.step.analyticsName, "Set", values), null)
        viewState.showResult(OnboardingStepResult.NextResult)
    }

    fun onSkip() {
        trackEventUseCase.execute(TrackEvent(questionnaire.step.analyticsName, "Skip"), null)
        viewState.showResult(OnboardingStepResult.NextResult)
    }

    fun setQuestionnaire(questionnaire: Questionnaire) {
        this.questionnaire = questionnaire
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showQuestionnaire(questionnaire)
    }
}
