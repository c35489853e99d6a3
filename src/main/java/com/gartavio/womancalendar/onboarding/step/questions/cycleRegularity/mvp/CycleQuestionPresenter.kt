package com.gartavio.womancalendar.onboarding.step.questions.cycleRegularity.mvp

import stepresult.StepResult
import hu.s_2
import analytics.TrackEventUseCase
import kh.Answer
import kh.Questionnaire
import kj.CycleQuestionView
import ku.b_2
import moxy.MvpPresenter
import analytics.TrackEvent
import java.util.concurrent.TimeUnit

/**
 * Cycle regularity question. Answering or skipping reports Complete instead of Next, so this step
 * ends the question sequence.
 */
class CycleQuestionPresenter(
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<CycleQuestionView>() {

    private val questionType: Questionnaire.CycleRegularity = Questionnaire.CycleRegularity

    private var disposable: b_2? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setQuestionnaire(questionType)
    }

    /**
     * Sends the tracking event before completing, so the answer is recorded even if the flow
     * closes.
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
                    viewState.setStepResult(StepResult.Complete())

                },
                { it.printStackTrace() }
            )
    }

    fun onBackClicked() {
        viewState.setStepResult(StepResult.BackResult)
    }

    /**
     * Skip is tracked without an answer value and still completes the sequence.
     */
    fun onSkipClicked() {
        trackEventUseCase.execute(TrackEvent(questionType.getEventName(), "Skip"), null)
        viewState.setStepResult(StepResult.Complete())
    }

    override fun onDestroy() {
        disposable?.e()
        super.onDestroy()
    }
}
