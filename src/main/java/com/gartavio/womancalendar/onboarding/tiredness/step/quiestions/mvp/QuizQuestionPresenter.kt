/*
 * Turns the answers picked on a quiz question into an analytics event and a step result. Whether
 * the questionnaire is multi-choice decides both the code that is reported and what completeStep
 * receives.
 */
package com.gartavio.womancalendar.onboarding.tiredness.step.quiestions.mvp

import questionview.QuizQuestionView
import analytics.AnalyticsEvent
import analytics.TrackEventUseCase
import serializer.AnswersSerializer
import stepresult.StepResult
import com.gartavio.womancalendar.onboarding.common.question.extras.Answer as QuestionAnswer
import com.gartavio.womancalendar.onboarding.common.question.mvp.AbstractQuestionPresenter

class QuizQuestionPresenter(
    private val trackEventUseCase: TrackEventUseCase
) : AbstractQuestionPresenter<QuizQuestionView>() {

    /**
     * Single-choice questions need a non-empty list, because first() throws on an empty one.
     */
    override fun processAnswers(answers: List<QuestionAnswer>) {
        // Multiple choice answers are reported as one comma-separated value
        val code = if (questionnaire.multiChoice != null) answers.mapNotNull { it.analyticsName }
            .joinToString(",") else answers.first().analyticsName
        // For example, answers named a and b give the code "a,b". Answers with a null
        // analyticsName are dropped, so the code can be empty.
        val analyticsEvent = questionnaire.answerEvent.withContent(code)
        trackEventUseCase.trackWithDefault(analyticsEvent, null)

        if (questionnaire.multiChoice != null) {
            // Multi-choice answers go on in serializable form rather than as the raw list.
            viewState.completeStep(StepResult.Next(AnswersSerializer.toSerializable(answers)))
        } else {
            viewState.completeStep(StepResult.Next(answers.first()))
        }
    }
}
