package com.gartavio.womancalendar.onboarding.step.questions.singlechoice.mvp

import analytics.AnalyticsEvent
import moxy.MvpPresenter
import questions.Answer
import questions.Questionnaire
import questionview.SingleChoiceQuestionView
import stepresult.StepResult as OnboardingStepResult
import sv.s_2
import analytics.TrackEventUseCase
import vv.b_2
import java.util.concurrent.TimeUnit

class SingleChoiceQuestionPresenter(
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<SingleChoiceQuestionView>() {

    private var subscription: b_2? = null
    /**
     * Must be set through setQuestionnaire before the first view attach, skip or a selected answer
     * arrives, or reading it throws.
     */
    private lateinit var questionnaire: Questionnaire

    fun selectAnswer(answer: Answer){
        // Only the latest selection's subscription is kept; that one is released in onDestroy.
        subscription = s_2.x(answer)
            .i(150, TimeUnit.MILLISECONDS)
            .I(sw.a_2.c())
            .C(uv.a_2.a())
            .G(
                { selected ->
                    trackEventUseCase.execute(AnalyticsEvent(questionnaire.id, "Set", selected.id), null)
                    viewState.setResult(questionnaire.result)
                },
                { e -> e.printStackTrace() }
            )
    }

    fun goBack(){
        // Going back sends no analytics event, unlike skip.
        viewState.setResult(OnboardingStepResult.BackResult)
    }

    fun skip() {
        trackEventUseCase.execute(AnalyticsEvent(questionnaire.id, "Skip"), null)
        viewState.setResult(questionnaire.result)
    }

    fun setQuestionnaire(questionnaire: Questionnaire) {
        this.questionnaire = questionnaire
    }

    override fun onDestroy() {
        subscription?.d()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showQuestionnaire(questionnaire)
    }
}
