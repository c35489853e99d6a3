/*
 * Holds the mental health question's state and decides the step outcome for
 * MentalHealthQuestionView. On first attach it shows the questionnaire from
 * OnBoardingQuestionProvider. It then keeps the latest selection and enables Next only while that
 * selection is non-empty. Next and Skip each log an event under the step's analytics name and
 * complete the step, while Back sends BackResult without logging anything.
 */
package com.gartavio.womancalendar.onboarding.step.questions.mental.mvp

import stepresult.StepResult
import analytics.TrackEventUseCase
import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption2 as Answer
import app.onboarding.question.OnBoardingQuestion as Questionnaire
import app.onboarding.questions.OnBoardingQuestionProvider
import moxy.MvpPresenter
import analytics.TrackEvent
import wj.MentalHealthQuestionView
import javax.inject.Inject

class MentalHealthQuestionPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase,
) : MvpPresenter<MentalHealthQuestionView>() {

    private val questionnaireCode = OnBoardingQuestionProvider.getMentalHealthQuestion()
    private var selectedAnswers = emptyList<Answer>()

    fun onAnswersChanged(answers: List<Answer>) {
        this.selectedAnswers = answers
        viewState.setNextEnabled(answers.isNotEmpty())
    }

    fun onBackClicked() {
        viewState.sendResult(StepResult.BackResult)
    }

    fun onNextClicked() {
        // mapNotNull drops answers without an analyticsName, so two selected answers where one has
        // no name log a one-element list.
        trackEventUseCase.track(TrackEvent(questionnaireCode.step.analyticsName, "Set", selectedAnswers.mapNotNull { it.analyticsName }))
        viewState.sendResult(StepResult.CompleteResult)
    }

    fun onSkipClicked() {
        trackEventUseCase.track(TrackEvent(questionnaireCode.step.analyticsName, "Skip"))
        viewState.sendResult(StepResult.CompleteResult)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showQuestionnaire(questionnaireCode)
    }
}
