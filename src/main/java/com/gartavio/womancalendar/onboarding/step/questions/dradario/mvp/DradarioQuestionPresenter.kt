package com.gartavio.womancalendar.onboarding.step.questions.dradario.mvp

import stepresult.StepResult
import hj.DradarioQuestionView
import hu.s_2
import analytics.TrackEventUseCase
import kh.Answer
import kh.Questionnaire
import ku.b_2
import moxy.MvpPresenter
import analytics.TrackEvent
import java.util.concurrent.TimeUnit

/**
 * Handles the dradario onboarding question. Answering or skipping moves to the next step;
 * back returns to the previous one.
 */
class DradarioQuestionPresenter(
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<DradarioQuestionView>() {

    private val questionType: Questionnaire.Dradario = Questionnaire.Dradario

    private var disposable: b_2? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setQuestionnaire(questionType)
    }

    /**
     * Tracks the chosen answer with the "Set" action, then moves on. On error the trace is printed
     * and no step result is sent, so the user stays on this question.
     */
    fun onAnswerSelected(answer: Answer) {
        disposable = s_2
            .x(answer)
            .i(150L, TimeUnit.MILLISECONDS)
            .I(hv.a_2.c())
            .C(ju.a_2.a())
            .G(
                {
                    trackEventUseCase.execute(TrackEvent(questionType.getEventName(), "Set", it.getEventValue()), null)
                    viewState.setStepResult(StepResult.Next())

                },
                { it.printStackTrace() }
            )
    }

    fun onBackClicked() {
        viewState.setStepResult(StepResult.BackResult)
    }

    /**
     * Skip sends the event without an answer value but still advances, like an answer would.
     */
    fun onSkipClicked() {
        trackEventUseCase.execute(TrackEvent(questionType.getEventName(), "Skip"), null)
        viewState.setStepResult(StepResult.Next())
    }

    /**
     * Disposes the pending answer chain before Moxy tears down the presenter.
     */
    override fun onDestroy() {
        disposable?.e()
        super.onDestroy()
    }
}
