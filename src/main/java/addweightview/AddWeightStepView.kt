/*
 * Metric switch, weight and unit are kept for recreated views, each only its latest value; the
 * step result is sent once.
 */
package addweightview

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface AddWeightStepView : MvpView {

    @Skip
    fun sendResult(result: StepResult)

    @AddToEndSingle
    fun setMetricSystemSwitch(isMetricSystem: Boolean)

    @AddToEndSingle
    fun showWeight(weight: Float, isMetric: Boolean)

    @AddToEndSingle
    fun setMeasurementUnit(isMetricSystem: Boolean)
}
