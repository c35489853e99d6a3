/*
 * Drives the sleep question step. It loads the question once at construction and shows it when the
 * first view attaches. It stores the selected answers and enables Next only when some are
 * selected. Next and Skip each log an analytics event before finishing with StepResult.Next, while
 * Back finishes with BackResult without logging.
 */
package com.gartavio.womancalendar.onboarding.step.questions.sleep.mvp

import stepresult.StepResult
import analytics.TrackEventUseCase
import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption2 as Answer
import app.onboarding.question.OnBoardingQuestion as Questionnaire
import app.onboarding.questions.OnBoardingQuestionProvider
import moxy.MvpPresenter
import ok.SleepQuestionView
import analytics.TrackEvent
import javax.inject.Inject

class SleepQuestionPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<SleepQuestionView>() {
    private val questionnaire: Questionnaire = OnBoardingQuestionProvider.getSleepQuestion()
    /**
     * Starts empty, so Next stays disabled until a non-empty list arrives.
     */
    private var answers: List<Answer> = emptyList()

    fun updateAnswers(answers: List<Answer>) {
        this.answers = answers
        viewState.setNextButtonEnabled(answers.isNotEmpty())
    }

    fun goBack() {
        viewState.finishStep(StepResult.BackResult)
    }

    fun saveAnswers() {
        trackEventUseCase.execute(
            TrackEvent(
                questionnaire.step.analyticsName, "Set",
                answers.mapNotNull { it.analyticsName }
            ), null
        )
        viewState.finishStep(StepResult.Next())
    }

    fun skip() {
        trackEventUseCase.execute(TrackEvent(questionnaire.step.analyticsName, "Skip"), null)
        viewState.finishStep(StepResult.Next())
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showQuestionnaire(questionnaire)
    }
}
