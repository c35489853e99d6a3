package com.gartavio.womancalendar.onboarding.step.questions.disorder.mvp

import analytics.TrackEvent
import disorderquestion.DisorderQuestionView
import hu.s_2
import java.util.concurrent.TimeUnit
import ku.b_2
import moxy.MvpPresenter
import questionnaire.Answer
import questionnaire.Questionnaire
import stepresult.StepResult
import analytics.TrackEventUseCase

class DisorderQuestionPresenter(
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<DisorderQuestionView>() {

    private val question = Questionnaire.Disorder
    /**
     * Reassigned on every selection; onDestroy reads only this latest value.
     */
    private var disposable: b_2? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setQuestionnaire(question)
    }

    fun onAnswerSelected(answer: Answer) {
        // Emits the answer after a short delay, then tracks it and finishes the step
        disposable = s_2.x(answer)
            .i(150, TimeUnit.MILLISECONDS)
            .I(hv.a_2.c())
            .C(ju.a_2.a())
            .G(
                {
                    // Skip sends the same event name with "Skip" and no value, but both paths
                    // finish with DisorderResult, so the next step sees no difference.
                    trackEventUseCase.track(TrackEvent(question.eventName, "Set", it.eventValue), null)
                    viewState.finishWithResult(StepResult.DisorderResult)
                },
                {
                    // On error nothing is tracked and the step stays open.
                    it.printStackTrace()
                }
            )
    }

    fun onBackClicked() = viewState.finishWithResult(StepResult.BackResult)

    fun onSkipClicked() {
        trackEventUseCase.track(TrackEvent(question.eventName, "Skip"), null)
        viewState.finishWithResult(StepResult.DisorderResult)
    }

    override fun onDestroy() {
        // Null until an answer is selected, hence the safe call.
        disposable?.e()

        super.onDestroy()
    }
}
