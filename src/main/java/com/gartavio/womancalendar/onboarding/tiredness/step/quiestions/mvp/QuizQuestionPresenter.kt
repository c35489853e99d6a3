package com.gartavio.womancalendar.onboarding.tiredness.step.quiestions.mvp

import questionview.QuizQuestionView
import analytics.AnalyticsEvent
import analytics.TrackEventUseCase
import serializer.AnswersSerializer
import stepresult.StepResult
import com.gartavio.womancalendar.onboarding.common.question.extras.QuestionAnswer
import com.gartavio.womancalendar.onboarding.common.question.mvp.AbstractQuestionPresenter

class QuizQuestionPresenter(
    private val trackEventUseCase: TrackEventUseCase
) : AbstractQuestionPresenter<QuizQuestionView>() {

    /**
     * Single choice uses first(), so an empty answer list throws here; multiple choice drops null
     * values before joining.
     */
    override fun onAnswersChanged(answers: List<QuestionAnswer>) {
        // Multiple choice answers are reported as one comma-separated value
        val code = if (question.multipleChoiceInfo != null) answers.mapNotNull { it.value }
            .joinToString(",") else answers.first().value
        val analyticsEvent = AnalyticsEvent(question.type.analyticsName, code)
        trackEventUseCase.execute(analyticsEvent, null)

        if (question.multipleChoiceInfo != null) {
            // Multiple choice passes the serialized answer list onward, and single choice passes
            // the answer itself.
            viewState.completeStep(StepResult.Next(AnswersSerializer.toSerializable(answers)))
        } else {
            viewState.completeStep(StepResult.Next(answers.first()))
        }
    }
}
