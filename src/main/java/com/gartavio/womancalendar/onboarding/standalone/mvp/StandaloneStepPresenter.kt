/*
 * Keeps the step set by the activity and tells the view to show it on first attach, so setStep
 * must run before then or getStep throws. Any step result closes the view.
 */
package com.gartavio.womancalendar.onboarding.standalone.mvp

import an.StandaloneStepView
import stepresult.StepResult as OnBoardingStepResult
import hm.OnBoardingScreen
import javax.inject.Inject
import moxy.MvpPresenter

class StandaloneStepPresenter @Inject constructor() : MvpPresenter<StandaloneStepView>() {
    private var step: OnBoardingScreen? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showStep(getStep())

    }

    private fun getStep(): OnBoardingScreen {
        return step ?: throw RuntimeException("No Step found")
    }

    fun closeFlow() {
        viewState.close()
    }

    /**
     * A BackResult goes through closeFlow, and every other result calls close directly, so both
     * paths end the same way.
     */
    fun onStepResult(result: OnBoardingStepResult) {
        if (result is OnBoardingStepResult.BackResult) {
            closeFlow()
        } else {
            viewState.close()
        }
    }

    fun setStep(step: OnBoardingScreen?) {
        this.step = step
    }
}
