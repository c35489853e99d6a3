/*
 * Drives a cyclic intro carousel: the view asks to move or advance, the presenter picks the
 * adjacent step, wrapping at either end, and tells the view to show it. The move and next methods
 * share currentStep and finished. Analytics fire for the start step and, through next, only while
 * finished is false. A forward move from the last step, or any forward move after finishing, opens
 * onboarding instead.
 */
package com.gartavio.womancalendar.intro.mvp

import analytics.TrackEventUseCase
import step.IntroStep
import mvpview.IntroView
import moxy.MvpPresenter
import analytics.AnalyticsEvents

class IntroPresenter(
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<IntroView>() {

    private val steps = IntroStep.stepEntries()
    private var currentStep: IntroStep = IntroStep.TRACK_CYCLE
    private var finished = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setStepsCount(steps.size)

        val startStep = IntroStep.TRACK_CYCLE
        showStep(startStep)
        trackStep(startStep)
    }

    fun move(forward: Boolean) {
        when {
            forward && (isLastStep(currentStep) || finished) -> viewState.openOnboarding()
            else -> showStep(getAdjacentStep(forward))
        }
    }

    fun next() {
        val nextStep = getAdjacentStep(forward = true)

        if (!finished) {
            trackStep(nextStep)
        }

        if (!finished && isLastStep(nextStep)) {
            finished = true
        }

        showStep(nextStep)
    }

    private fun getAdjacentStep(forward: Boolean): IntroStep {
        val index = steps.indexOf(currentStep)
        val newIndex = when {
            // With four steps, forward from index 3 wraps to 0, and backward from 0 wraps to 3.
            forward -> if (index == steps.lastIndex) 0 else index + 1
            else -> if (index == 0) steps.lastIndex else index - 1
        }
        return steps[newIndex]
    }

    private fun isLastStep(step: IntroStep): Boolean = steps.indexOf(step) == steps.lastIndex

    private fun showStep(step: IntroStep) {
        // The view gets the outgoing step before currentStep is overwritten, so it can animate
        // from the old step to the new one.
        viewState.showStep(currentStep, step, steps.indexOf(step))
        currentStep = step
    }

    private fun trackStep(step: IntroStep) {
        trackEventUseCase.execute(AnalyticsEvents.forStep(step.analyticsName()), null)
    }
}
