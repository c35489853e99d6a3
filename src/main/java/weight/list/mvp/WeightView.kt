/*
 * Moxy view contract for the weight list screen. AddToEndSingle commands stay in the view state
 * and replay on reattach, a newer call replacing the older one, while Skip commands reach only a
 * view attached at call time.
 */
package weight.list.mvp

import zalvotia.BasalTemperatureChartItem
import zalvotia.BasalTemperatureEntity
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface WeightView : MvpView {
    @AddToEndSingle
    fun showProgress()

    @Skip
    fun hideProgress()

    @AddToEndSingle
    fun showTemperatures(temps: List<BasalTemperatureEntity>)

    @AddToEndSingle
    fun showChartItem(chartItem: BasalTemperatureChartItem)

    @AddToEndSingle
    fun showMetricSystem(isMetricSystem: Boolean)

    /**
     * Because it is Skip, an error raised while no view is attached is never shown.
     */
    @Skip
    fun showError()

    @AddToEndSingle
    fun showEmptyState()

    @Skip
    fun showWeightRemoved(id: Int?)

    @Skip
    fun showLoadingComplete()

    @AddToEndSingle
    fun showChartActive(isActive: Boolean)
}
