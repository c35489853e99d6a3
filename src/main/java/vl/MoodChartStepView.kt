/*
 * Declares the mood chart step's single result command, which Moxy does not keep for views that
 * attach later.
 */
package vl

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface MoodChartStepView : MvpView {

    @Skip
    fun onResult(result: StepResult)
}
