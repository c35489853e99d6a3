package weightpicker

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import scope.ScopeResult

/**
 * Weight picker step: the metric switch, the picker's unit and value, and the step's end.
 */
interface AddWeightView : MvpView {
    @AddToEndSingle
    fun showMetricSystem(isMetricSystem: Boolean)

    @AddToEndSingle
    fun setMetricSystem(isMetricSystem: Boolean)

    @AddToEndSingle
    fun showCurrentWeight(weight: Float, isMetricSystem: Boolean)

    @Skip
    fun finish(result: ScopeResult)
}
