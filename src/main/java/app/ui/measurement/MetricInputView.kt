/*
 * Moxy view contract for entering weight and basal temperature. The two show commands keep their
 * latest value and unit flag for replay on reattach, while progress, errors, clearing and paywall
 * opening are one-shot @Skip events.
 */
package app.ui.measurement

import app.deeplinks.BasalTemperatureEntity
import app.payments.WeightEntity
import app.report.model.ReportView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface MetricInputView : ReportView {

    @Skip
    fun showProgress()

    @Skip
    fun hideProgress()

    @AddToEndSingle
    fun showWeight(weight: WeightEntity, isMetricSystem: Boolean)

    @Skip
    fun clearInput()

    @AddToEndSingle
    fun showBasalTemperature(basalTemperature: BasalTemperatureEntity, isMetricSystem: Boolean)

    @Skip
    fun showPayWall(payWallType: String)

    @Skip
    fun showInputError()
}
