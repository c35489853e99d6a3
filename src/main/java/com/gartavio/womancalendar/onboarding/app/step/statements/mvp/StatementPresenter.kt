/*
 * Tracks a statement step. Leaving without answering logs a skip for the inherited statement's
 * step. Answering logs a set event with the first answer's analytics name and completes the step
 * with that answer.
 */
package com.gartavio.womancalendar.onboarding.app.step.statements.mvp

import analytics.TrackEventUseCase
import com.gartavio.womancalendar.onboarding.common.statement.mvp.AbstractStatementPresenter
import moxy.InjectViewState
import app.onboarding5.OnboardingEvent
import app.onboarding.statement.QuestionExtras
import scope.ScopeResult.Completed
import statementstep.StatementView

@InjectViewState
class StatementPresenter(
    private val trackEventUseCase: TrackEventUseCase,
) : AbstractStatementPresenter<StatementView>() {

    override fun onFinish() {
        trackEventUseCase.trackWithDefault(OnboardingEvent.skip(statement.step), null)
        super.onFinish()
    }

    /**
     * Only the first answer is used, and an empty list makes first() throw NoSuchElementException.
     * Tracking happens before completion.
     */
    override fun applyAnswers(answers: List<QuestionExtras>) {
        val event = OnboardingEvent.set(statement.step)
        event.setContent(answers.first().analyticsName)
        trackEventUseCase.trackWithDefault(event, null)
        viewState.completeStep(Completed(answers.first()))
    }
}
