package com.gartavio.womancalendar.onboarding.step.questions.nutrition.mvp

import stepresult.StepResult
import hu.s_2
import analytics.TrackEventUseCase
import kh.Answer
import kh.Questionnaire
import moxy.MvpPresenter
import analytics.TrackEvent
import zj.NutritionQuestionView
import java.util.concurrent.TimeUnit

/**
 * Nutrition onboarding step. Answering or skipping sends StepResult.Next. Back sends BackResult
 * and tracks no event.
 */
class NutritionQuestionPresenter(private val trackEventUseCase: TrackEventUseCase) : MvpPresenter<NutritionQuestionView>() {

    private val question = Questionnaire.Nutrition
    private var disposable: ku.b_2? = null

    fun onAnswerSelected(answer: Answer) {
        disposable = s_2.x(answer)
            .i(150L, TimeUnit.MILLISECONDS)
            .I(hv.a_2.c())
            .C(ju.a_2.a())
            .G({
                // The tracked value comes from the chosen answer. A skip logs "Skip" with no
                // value.
                trackEventUseCase.execute(TrackEvent(question.eventName, "Set", it.eventValue), null)
                viewState.sendResult(StepResult.Next())
            }, { it.printStackTrace() })
    }

    fun onBack() {
        viewState.sendResult(StepResult.BackResult)
    }

    fun onSkip() {
        trackEventUseCase.execute(TrackEvent(question.eventName, "Skip"), null)
        viewState.sendResult(StepResult.Next())
    }

    override fun onDestroy() {
        disposable?.e()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showQuestionnaire(question)
    }
}
