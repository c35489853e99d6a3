/*
 * Moxy view for weight data: @AddToEndSingle commands keep only their latest call and replay it on
 * reattach, while @Skip commands such as content, empty, error and selection reach only a view
 * attached at that moment.
 */
package ui.weight

import weight.WeightChartItem
import weight.WeightItem
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface WeightView : MvpView {

    @AddToEndSingle
    fun showWeights(weights: List<WeightItem>)

    @AddToEndSingle
    fun showChart(chartItem: WeightChartItem)

    @Skip
    fun showContent()

    @Skip
    fun showEmpty()

    @Skip
    fun showError()

    @AddToEndSingle
    fun hideLoading()

    @Skip
    fun selectWeight(weightId: Int?)

    @AddToEndSingle
    fun setMetricSystem(isMetricSystem: Boolean)

    @AddToEndSingle
    fun showLoading()

    @AddToEndSingle
    fun setActive(isActive: Boolean)
}
