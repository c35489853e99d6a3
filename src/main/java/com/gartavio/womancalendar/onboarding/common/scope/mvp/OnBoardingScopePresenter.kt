package com.gartavio.womancalendar.onboarding.common.scope.mvp

import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import mvp.BaseMvpView
import flow.FlowStep as OnBoardingStep
import scope.ScopeResult
import java.util.Stack

/**
 * Common presenter for handling subsequent steps. After processing step, it should pass result
 * to [handleResult] method, where it will be processed and next step, if any should be pushed.
 */
abstract class OnBoardingScopePresenter<Step: Any, V: BaseMvpView<Step>> : OnBoardingStepPresenter<V>() {

    /**
     * The top of the stack is the step on screen. The stack is empty until onFirstViewAttach, and
     * peek on an empty stack throws EmptyStackException.
     */
    private val steps = Stack<Step>()

    /**
     * Should be implemented to create step to be shown as first step in scope.
     */
    abstract fun createFirstStep(): Step

    /**
     * After step result is received, decide what the further navigation step should be.
     */
    abstract fun nextStep(currentStep: Step, result: ScopeResult): Step?

    /**
     * Based on current step and result, should return summary result for the scope.
     */
    abstract fun resolveScopeResult(currentStep: Step, stepResult: ScopeResult): ScopeResult

    protected open fun canFinishStep(step: Step): Boolean = true

    open fun showScopeResult(scopeResult: ScopeResult) {
        viewState.showResult(scopeResult)
    }

    fun handleResult(result: ScopeResult) {
        when (result) {
            ScopeResult.Back -> {
                val currentStep = steps.peek()
                // Back does nothing while canFinishStep rejects the current step.
                if (canFinishStep(currentStep)) popStep()
            }
            is ScopeResult.Completed, ScopeResult.Skip -> {
                val currentStep = steps.peek()
                val nextStep = nextStep(currentStep, result)
                if (nextStep != null) {
                    pushStep(nextStep)
                } else {
                    // Nothing was pushed since the peek above, so this is still the current step.
                    val lastStep = steps.peek()
                    val scopeResult = resolveScopeResult(lastStep, result)
                    showScopeResult(scopeResult)
                }
            }
            is ScopeResult.Finished -> showScopeResult(result)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        pushStep(createFirstStep())
    }

    private fun pushStep(step: Step) {
        steps.push(step)
        viewState.showStep(step)
    }

    private fun popStep() {
        // Removes the current step, then keeps removing skippable steps beneath it. Back therefore
        // lands on the nearest non-skippable step, or leaves the stack empty.
        do {
            steps.removeLast()
            viewState.hideStep()
            val lastStep = steps.lastOrNull()
        } while (lastStep != null && (lastStep as? OnBoardingStep)?.isSkippable() == true)
    }
}
