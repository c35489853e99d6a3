/*
 * Runs an onboarding scope of exactly one step. The step passed to setStandaloneStep becomes the
 * first step, and nextStep returns null so nothing follows it. setStandaloneStep must be called
 * before createFirstStep, because the lateinit field is read there.
 */
package com.gartavio.womancalendar.onboarding.app.flow.standalone.mvp

import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import onboarding4.OnboardingView as OnboardingScopeView
import app.period.state.PeriodState
import scope.ScopeResult
import javax.inject.Inject

class StandalonePresenter @Inject constructor() : OnBoardingScopePresenter<PeriodState, OnboardingScopeView>() {
    private lateinit var standaloneStep: PeriodState

    fun setStandaloneStep(standaloneStep: PeriodState) {
        this.standaloneStep = standaloneStep
    }

    override fun createFirstStep(): PeriodState = standaloneStep

    override fun nextStep(currentStep: PeriodState, result: ScopeResult): PeriodState? = null

    override fun resolveScopeResult(
        currentStep: PeriodState,
        stepResult: ScopeResult
    ): ScopeResult.Completed {
        // When stepResult is not Completed this yields null, so the scope still ends as Completed,
        // just with a null value.
        val periodResult = (stepResult as? ScopeResult.Completed)?.value
        return ScopeResult.Completed(periodResult)
    }
}
