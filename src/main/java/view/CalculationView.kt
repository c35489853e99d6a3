package view

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

/**
 * The onboarding calculation step: its root fades in while the calculation runs, the result shows
 * when it is done, and the step result is handed on when the user continues.
 */
interface CalculationView : MvpView {
    @AddToEndSingle
    fun fadeInRoot()

    @AddToEndSingle
    fun showContent()

    @Skip
    fun onStepResult(result: StepResult)
}
