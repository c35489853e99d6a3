package com.gartavio.womancalendar.onboarding.step.questions.physical.mvp

import ck.PhysicalQuestionView
import stepresult.StepResult
import hu.s_2
import analytics.TrackEventUseCase
import kh.Answer
import kh.Questionnaire
import moxy.MvpPresenter
import analytics.TrackEvent
import java.util.concurrent.TimeUnit

/**
 * Same flow as the nutrition step, but answering or skipping sends StepResult.Finish instead of
 * Next.
 */
class PhysicalQuestionPresenter(private val trackEventUseCase: TrackEventUseCase) : MvpPresenter<PhysicalQuestionView>() {

    private val question = Questionnaire.Physical
    private var disposable: ku.b_2? = null

    fun onAnswerSelected(answer: Answer) {
        disposable = s_2.x(answer)
            .i(150L, TimeUnit.MILLISECONDS)
            .I(hv.a_2.c())
            .C(ju.a_2.a())
            .G({
                trackEventUseCase.execute(TrackEvent(question.eventName, "Set", it.eventValue), null)
                viewState.sendResult(StepResult.Finish)
            }, { it.printStackTrace() })
    }

    fun onBack() {
        viewState.sendResult(StepResult.BackResult)
    }

    fun onSkip() {
        trackEventUseCase.execute(TrackEvent(question.eventName, "Skip"), null)
        viewState.sendResult(StepResult.Finish)
    }

    override fun onDestroy() {
        disposable?.e()
        super.onDestroy()
    }

    /**
     * Runs only for the first attached view, so the questionnaire is pushed once per presenter,
     * not on every re-attach.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showQuestionnaire(question)
    }
}
