/*
 * Runs the skin onboarding question the same way as SexQuestionPresenter. It loads the question
 * once, shows it on first attach, keeps the latest selection and finishes the step on Next, Skip
 * or Back. Next and Skip both finish with StepResult.SkinCompleted rather than Completed and log
 * an analytics event under the step's analyticsName; Back logs nothing.
 */
package com.gartavio.womancalendar.onboarding.step.questions.skin.mvp

import stepresult.StepResult
import analytics.TrackEventUseCase
import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption2 as Answer
import app.onboarding.question.OnBoardingQuestion as Questionnaire
import app.onboarding.questions.OnBoardingQuestionProvider
import lk.SkinQuestionView
import moxy.MvpPresenter
import analytics.TrackEvent
import javax.inject.Inject

class SkinQuestionPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<SkinQuestionView>() {

    private val questionnaire = OnBoardingQuestionProvider.getSkinQuestion()
    private var answers: List<Answer> = emptyList()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setQuestionnaire(questionnaire)
    }

    fun setAnswers(answers: List<Answer>) {
        this.answers = answers
        viewState.setNextEnabled(answers.isNotEmpty())
    }

    fun onBackClick() {
        viewState.finishStep(StepResult.BackResult)
    }

    fun onNextClick() {
        // Options whose analyticsName is null are left out of the "Set" event.
        val answerTexts = answers.mapNotNull { it.analyticsName }
        trackEventUseCase.execute(TrackEvent(questionnaire.step.analyticsName, "Set", answerTexts), null)
        viewState.finishStep(StepResult.SkinCompleted)
    }

    fun onSkipClick() {
        trackEventUseCase.execute(TrackEvent(questionnaire.step.analyticsName, "Skip"), null)
        viewState.finishStep(StepResult.SkinCompleted)
    }
}
