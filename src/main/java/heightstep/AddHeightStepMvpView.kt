/*
 * Moxy view contract of the height step; the annotations pick how the view state queues each call.
 */
package heightstep

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface AddHeightStepMvpView : MvpView {

    /**
     * Skip: the call is lost if no view is attached.
     */
    @Skip
    fun finishStep(result: StepResult)

    @AddToEndSingle
    fun initHeightPicker(height: Double, isMetric: Boolean)

    @AddToEndSingle
    fun updateMeasurementSwitch(isMetric: Boolean)

    @AddToEndSingle
    fun updatePickerMeasurement(isMetric: Boolean)
}
