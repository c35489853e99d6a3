/*
 * Moxy view contract for the weight screen: @AddToEndSingle commands stay in the view state, with
 * one kept per method, and are replayed to reattached views, while @Skip commands reach only a
 * currently attached view.
 */
package weight

import app.payments.WeightChartItem
import app.payments.WeightItem
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface WeightView : MvpView {
    @AddToEndSingle
    fun setActive(isActive: Boolean)

    @AddToEndSingle
    fun setMetricSystem(isMetricSystem: Boolean)

    @Skip
    fun showProgress()

    @Skip
    fun removeWeight(weightId: Int?)

    @AddToEndSingle
    fun showContent()

    @Skip
    fun showEmptyState()

    @Skip
    fun hideLoader()

    @AddToEndSingle
    fun showChart(chartItem: WeightChartItem)

    @AddToEndSingle
    fun showWeights(weights: List<WeightItem>)

    @AddToEndSingle
    fun showError()
}
