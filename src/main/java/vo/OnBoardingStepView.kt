package vo

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface OnBoardingStepView : MvpView {

    @Skip
    fun sendResult(result: StepResult)

    /**
     * The step is done and the flow goes on to the next one.
     */
    @Skip
    fun onContinue()

    @AddToEndSingle
    fun onSelectionChanged(selection: Int)
}
