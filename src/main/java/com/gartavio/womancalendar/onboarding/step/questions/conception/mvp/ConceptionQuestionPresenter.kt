package com.gartavio.womancalendar.onboarding.step.questions.conception.mvp

import conception.ConceptionQuestionView
import analytics.TrackEvent
import moxy.MvpPresenter
import stepresult.StepResult
import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption2 as Answer
import app.onboarding.question.OnBoardingQuestion as Questionnaire
import analytics.TrackEventUseCase

class ConceptionQuestionPresenter(
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<ConceptionQuestionView>() {

    /**
     * One builder both feeds the questionnaire shown and names the tracked events.
     */
    private val questionnaireBuilder = Questionnaire.Builder()

    private var answers: List<Answer> = emptyList()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showQuestionnaire(questionnaireBuilder)
    }

    fun onAnswersSelected(items: List<Answer>) {
        answers = items
        // Next is enabled only while at least one answer is selected. An empty list disables it.
        viewState.setNextEnabled(answers.isNotEmpty())
    }

    fun onBackClicked() {
        viewState.completeStep(StepResult.BackResult)
    }

    fun onNextClicked() {
        // The values of the selected answers are sent with the "Set" action.
        trackEventUseCase.execute(TrackEvent(questionnaireBuilder.name, "Set", answers.mapNotNull { it.analyticsName }), null)
        viewState.completeStep(StepResult.DoneResult)
    }

    /**
     * Skip sends no answers but still finishes with DoneResult, the same result as Next.
     */
    fun onSkipClicked() {
        trackEventUseCase.execute(TrackEvent(questionnaireBuilder.name, "Skip"), null)
        viewState.completeStep(StepResult.DoneResult)
    }

}
