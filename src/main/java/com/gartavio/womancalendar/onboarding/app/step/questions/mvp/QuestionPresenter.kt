/*
 * Handles one onboarding question: on finish it tracks the questionnaire's show event, and on
 * answers it fills the answer event with their analytics names, tracks it and completes the step.
 * A non-null multiChoice switches both the event content and the step result between the whole
 * answer list and the first answer.
 */
package com.gartavio.womancalendar.onboarding.app.step.questions.mvp

import a10.QuestionView
import com.gartavio.womancalendar.onboarding.common.question.extras.Answer
import com.gartavio.womancalendar.onboarding.common.question.mvp.AbstractQuestionPresenter
import analytics.TrackEventUseCase
import analytics.AnalyticsEvent
import moxy.InjectViewState
import scope.ScopeResult
import app.ui.utils.toArrayList
import javax.inject.Inject

@InjectViewState
class QuestionPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase,
) : AbstractQuestionPresenter<QuestionView>() {

    override fun onFinish() {
        trackEventUseCase.trackWithDefault(questionnaire.showEvent, null)
        super.onFinish()
    }

    override fun processAnswers(answers: List<Answer>) {
        // apply returns the answer event itself, so `this` inside the following run block is that
        // same event.
        questionnaire.answerEvent.apply {
            if (questionnaire.multiChoice != null) {
                withContents(answers.mapNotNull { it.analyticsName })
            } else {
                // A single-choice question needs at least one answer, since first() throws on an
                // empty list.
                withContent(answers.first().analyticsName)
            }
        }.run {
            trackEventUseCase.trackWithDefault(this as AnalyticsEvent, null)
            viewState.completeStep(
                ScopeResult.Completed(
                    // Multiple choice passes every answer, single choice only the first one
                    if (questionnaire.multiChoice != null) {
                        answers.toArrayList()
                    } else {
                        answers.first()
                    }
                )
            )
        }
    }
}
