/*
 * Keeps the answers chosen for the multi-choice discomfort question and enables next only while at
 * least one answer is chosen. It ends the step with a back or next result and logs an analytics
 * event for next and for skip, but not for back.
 */
package com.gartavio.womancalendar.onboarding.step.questions.discomfort.mvp

import analytics.TrackEventUseCase
import discomfortquestion.DiscomfortQuestionView
import analytics.TrackEvent
import moxy.MvpPresenter
import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption2 as Answer
import app.onboarding.question.OnBoardingQuestion as Questionnaire
import app.onboarding.questions.CycleOnboardingQuestions
import stepresult.StepResult
import javax.inject.Inject

class DiscomfortQuestionPresenter @Inject constructor(private val trackEventUseCase: TrackEventUseCase) :
    MvpPresenter<DiscomfortQuestionView>() {
    private val questionnaire = CycleOnboardingQuestions.discomfortQuestion()
    /**
     * Replaced as a whole on each selection change; it starts empty so next begins disabled.
     */
    private var answers: List<Answer> = emptyList()

    fun setAnswers(answers: List<Answer>) {
        this.answers = answers
        viewState.setNextEnabled(answers.isNotEmpty())
    }

    fun goBack() {
        viewState.finishWithResult(StepResult.BackResult)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Moxy calls this only when the first view attaches, so the questionnaire is sent once per
        // presenter rather than on every view recreation.
        viewState.setQuestionnaire(questionnaire)
    }

    fun onNextClicked() {
        // Answers without an analytics name are dropped, so three picks where one has a null name
        // log two ids.
        val answerIds = answers.mapNotNull { it.analyticsName }
        trackEventUseCase.track(TrackEvent(questionnaire.step.analyticsName, "Set", answerIds))
        viewState.finishWithResult(StepResult.Next())
    }

    fun onSkipClicked() {
        // Skip logs the step without answers, even if some answers were selected before skipping.
        trackEventUseCase.track(TrackEvent(questionnaire.step.analyticsName, "Skip"))
        viewState.finishWithResult(StepResult.Next())
    }
}
