/*
 * Moxy view contract for the self-care screen. The launch calls are skipped when no view is
 * attached and are never replayed. The weight, basal temperature and guide updates keep their
 * latest call for a view that attaches later.
 */
package ovulation.mvp.viewstate

import app.deeplinks.BasalTemperatureEntity
import app.payments.WeightEntity
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface SelfCareView : MvpView {

    @Skip
    fun launchAddBasalTemperature()

    @Skip
    fun launchWeight()

    @AddToEndSingle
    fun updateWeightInfo(weightInfo: WeightEntity?, isMetricSystem: Boolean)

    @Skip
    fun launchZenleVex()

    @Skip
    fun launchLandador()

    @AddToEndSingle
    fun updateBasalTemperatureInfo(basalTemperatureInfo: BasalTemperatureEntity?, isMetricSystem: Boolean)

    @Skip
    fun launchPayWall(state: String)

    @Skip
    fun launchBasalTemperature()

    @Skip
    fun launchAddWeight()

    @AddToEndSingle
    fun manageGuideVisibility(isGuideVisible: Boolean)
}
