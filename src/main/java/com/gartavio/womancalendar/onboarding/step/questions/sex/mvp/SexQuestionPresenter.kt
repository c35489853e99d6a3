/*
 * Drives the sex-life onboarding question. The question is loaded once when the presenter is built
 * and pushed to the view on first attach, and the view reports each selection back through
 * setAnswers. Next and Skip log an analytics event and end the step with Completed; Back ends it
 * with BackResult and logs nothing.
 */
package com.gartavio.womancalendar.onboarding.step.questions.sex.mvp

import stepresult.StepResult
import analytics.TrackEventUseCase
import ik.SexQuestionView
import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption2 as Answer
import app.onboarding.question.OnBoardingQuestion as Questionnaire
import app.onboarding.questions.OnBoardingQuestionProvider
import moxy.MvpPresenter
import analytics.TrackEvent
import javax.inject.Inject

class SexQuestionPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<SexQuestionView>() {

    private val questionnaire = OnBoardingQuestionProvider.getSexLifeQuestion()
    private var answers: List<Answer> = emptyList()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setQuestionnaire(questionnaire)
    }

    fun setAnswers(answers: List<Answer>) {
        this.answers = answers
        // An empty selection turns Next off again, so Next is only enabled while at least one
        // option is chosen.
        viewState.setNextEnabled(answers.isNotEmpty())
    }

    fun onBackClick() {
        viewState.finishStep(StepResult.BackResult)
    }

    fun onNextClick() {
        // Options with a null analyticsName are dropped, so three selected options where one has
        // no name send two names.
        val answerTexts = answers.mapNotNull { it.analyticsName }
        trackEventUseCase.execute(TrackEvent(questionnaire.step.analyticsName, "Set", answerTexts), null)
        viewState.finishStep(StepResult.Completed)
    }

    fun onSkipClick() {
        trackEventUseCase.execute(TrackEvent(questionnaire.step.analyticsName, "Skip"), null)
        viewState.finishStep(StepResult.Completed)
    }
}
