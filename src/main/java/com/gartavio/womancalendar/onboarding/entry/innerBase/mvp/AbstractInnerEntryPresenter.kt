/*
 * Drives a linear sequence of entry steps inside an onboarding screen, where subclasses supply the
 * first step, the step that follows each result and the result sent when the sequence runs out. On
 * first attach it walks the chain once to learn the step count, then shows the first step. Each
 * later result either advances one step or, for a back result, moves the progress back.
 */
package com.gartavio.womancalendar.onboarding.entry.innerBase.mvp

import innerentry.InnerEntryView
import moxy.MvpPresenter
import stepresult.StepResult as OnBoardingStepResult
import onboardingstep.EntryStep

abstract class AbstractInnerEntryPresenter<V : InnerEntryView> : MvpPresenter<V>() {
    private var restoring = false
    private var currentIndex = 0
    private var totalSteps = 0
    private var currentStep: EntryStep? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Counting has to come before the first step is shown, because showStep passes totalSteps
        // to the view.
        totalSteps = countSteps()
        resetToStart()
    }

    fun setRestoring(restoring: Boolean) {
        this.restoring = restoring
    }

    fun onBack() {
        viewState.finishWithResult(OnBoardingStepResult.BackResult)
    }

    fun onResult(result: OnBoardingStepResult) {
        if (result is OnBoardingStepResult.BackResult) {
            goBack()
        } else {
            // A null next step means the chain has ended, so the view closes with the subclass's
            // default result instead of a back result.
            val nextStep = getNextStep(result)
            if (nextStep != null) {
                showStep(nextStep)
            } else {
                viewState.finishWithResult(getDefaultResult())
            }
        }
    }

    abstract fun getDefaultResult(): OnBoardingStepResult

    abstract fun getNextStep(result: OnBoardingStepResult): EntryStep?

    abstract fun getCurrentStep(): EntryStep

    // Walks the whole chain of steps from the first one to count them
    private fun countSteps(): Int {
        val steps: MutableList<EntryStep?> = ArrayList()
        var step: EntryStep? = getCurrentStep()
        while (step != null) {
            steps.add(step)
            // Each step's own result picks its successor, so this loop stops only when the chain
            // reaches a null next step.
            step = getNextStep(step.getResult())
        }
        return steps.size
    }

    private fun resetToStart() {
        currentIndex = 0
        showStep(getCurrentStep())
    }

    private fun goBack() {
        // Going back moves the progress, or closes the entry from the first step. No step is
        // re-shown here.
        if (currentIndex == 0) {
            viewState.finishWithResult(OnBoardingStepResult.BackResult)
            return
        }
        currentIndex--
        viewState.updateProgress(currentIndex, totalSteps)
    }

    private fun showStep(step: EntryStep) {
        // The first step shown keeps index 0 and every later one adds 1, so after three steps the
        // view gets index 2 of totalSteps.
        if (currentStep != null) {
            currentIndex++
        }
        viewState.showStep(step, currentIndex, totalSteps)
        currentStep = step
    }
}
