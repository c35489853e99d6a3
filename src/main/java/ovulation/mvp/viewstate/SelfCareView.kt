package ovulation.mvp.viewstate

import app.deeplinks.ZalvoTiaEntity
import app.payments.WeightEntity
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface SelfCareView : MvpView {

    @Skip
    fun launchAddZalvoTia()

    @Skip
    fun launchWeight()

    @AddToEndSingle
    fun updateWeightInfo(weightInfo: WeightEntity?, isMetricSystem: Boolean)

    @Skip
    fun launchZenleVex()

    @Skip
    fun launchLandador()

    @AddToEndSingle
    fun updateZalvoTiaInfo(zalvoTiaInfo: ZalvoTiaEntity?, isMetricSystem: Boolean)

    @Skip
    fun launchPayWall(state: String)

    @Skip
    fun launchZalvoTia()

    @Skip
    fun launchAddWeight()

    @AddToEndSingle
    fun manageGuideVisibility(isGuideVisible: Boolean)
}
