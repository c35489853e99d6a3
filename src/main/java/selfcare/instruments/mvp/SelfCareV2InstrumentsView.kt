package selfcare.instruments.mvp

import app.deeplinks.BasalTemperatureEntity
import app.payments.WeightEntity
import app.report.model.ReportView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

/**
 * The self-care instruments screen: the report calls of ReportView plus the tool cards. Skip calls
 * are not replayed on reattach; the weight and temperature rows keep their latest value.
 */
interface SelfCareV2InstrumentsView : ReportView {

    /** Opens the weight screen. */
    @Skip
    fun showProgress()

    /** Starts the PDF report. */
    @Skip
    fun hideProgress()

    @AddToEndSingle
    fun showWeight(weightEntity: WeightEntity?, isMetricSystem: Boolean)

    /** Opens the Landador exercise. */
    @Skip
    fun clearInput()

    @AddToEndSingle
    fun showBasalTemperature(basalTemperatureEntity: BasalTemperatureEntity?, isMetricSystem: Boolean)

    @Skip
    fun showPayWall(payWallType: String)

    /** Opens the basal temperature list. */
    @Skip
    fun showInputError()
}
