/*
 * Moxy view contract for the basal temperature chart screen; presenters drive it through these
 * commands.
 */
package settingsview

import app.deeplinks.BasalTemperatureChartItem
import app.deeplinks.BasalTemperatureEntity
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface TemperatureChartView : MvpView {
    /**
     * AddToEndSingle keeps only the latest call of each command and replays it when a view
     * reattaches, while Skip commands reach only a view that is attached at that moment.
     */
    @AddToEndSingle
    fun setActive(isActive: Boolean)

    @AddToEndSingle
    fun showProgress()

    @Skip
    fun hideProgress()

    @AddToEndSingle
    fun showTemperatures(temps: List<BasalTemperatureEntity>)

    @AddToEndSingle
    fun showChartItem(chartItem: BasalTemperatureChartItem)

    @AddToEndSingle
    fun clearChart()

    @AddToEndSingle
    fun setMetricSystem(isMetricSystem: Boolean)

    @Skip
    fun hideDialog()

    @Skip
    fun selectItem(id: Int?)

    @Skip
    fun showEmpty()
}
