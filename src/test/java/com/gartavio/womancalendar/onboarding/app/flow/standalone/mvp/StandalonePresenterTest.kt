/*
 * Checks that StandalonePresenter shows exactly one onboarding step and turns that step's
 * ScopeResult into a reply for its view. RecordingView logs every view call in order, so each test
 * compares either the whole call list or its last entry.
 */
package com.gartavio.womancalendar.onboarding.app.flow.standalone.mvp

import app.period.state.PeriodState
import onboarding4.OnboardingView
import org.junit.Assert.assertEquals
import org.junit.Test
import scope.ScopeResult

class StandalonePresenterTest {

    /**
     * Keeps each call in call order: steps and results are stored as themselves and hideStep as
     * the string "hide", so one list holds all three kinds of call.
     */
    private class RecordingView : OnboardingView {
        val calls = mutableListOf<Any>()
        override fun showStep(step: PeriodState) { calls += step }
        override fun hideStep() { calls += "hide" }
        override fun showResult(result: ScopeResult) { calls += result }
    }

    /**
     * setStandaloneStep runs before attachView here, and the first test expects the step to be in
     * the view's calls as soon as the view is attached.
     */
    private fun presenterShowing(step: PeriodState, view: RecordingView) =
        StandalonePresenter().apply {
            setStandaloneStep(step)
            attachView(view)
        }

    @Test
    fun theOneStepIsShownAndItsAnswerGoesBackToTheCaller() {
        val view = RecordingView()
        val presenter = presenterShowing(PeriodState.HowDidUHearAboutUs, view)
        assertEquals(listOf<Any>(PeriodState.HowDidUHearAboutUs), view.calls)

        presenter.handleResult(ScopeResult.Completed("friend"))

        assertEquals(ScopeResult.Completed("friend"), view.calls.last())
    }

    @Test
    fun skippingReportsAnEmptyAnswerAndBackClosesTheStep() {
        val view = RecordingView()
        val presenter = presenterShowing(PeriodState.PeriodLate, view)

        // Skip reaches the view as Completed(null), an answered step with no answer. Back ends
        // with hideStep rather than a result.
        presenter.handleResult(ScopeResult.Skip)
        assertEquals(ScopeResult.Completed(null), view.calls.last())

        presenter.handleResult(ScopeResult.Back)
        assertEquals("hide", view.calls.last())
    }
}
