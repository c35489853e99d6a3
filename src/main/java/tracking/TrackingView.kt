/*
 * View contract for a tracking screen that extends CycleStatsActions. Commands marked Skip are not
 * kept in the Moxy view state, so they are never replayed. With AddToEndSingle, each show method
 * keeps only its latest call for replay when the view reattaches.
 */
package tracking

import app.deeplinks.BasalTemperatureEntity
import cyclestats.CycleStatsActions
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import weight.WeightEntity

interface TrackingView : CycleStatsActions {
    @Skip
    fun generateReport()

    @Skip
    fun openWeight()

    @Skip
    fun openBasalTemperature()

    @Skip
    fun openLandador()

    @AddToEndSingle
    fun showBasalTemperature(basalTemperature: BasalTemperatureEntity?, isMetricSystem: Boolean)

    @AddToEndSingle
    fun showWeight(weight: WeightEntity?, isMetricSystem: Boolean)

    @Skip
    fun showPaywall(payWallType: String)
}
