package upsaleview

import app.guide.GuideType
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

/**
 * The upsale block: either the default upsale or the offer of one guide, named for display.
 */
interface UpsaleView : MvpView {

    @AddToEndSingle
    fun showDefaultUpsale()

    @AddToEndSingle
    fun showUpsale(guideType: GuideType, guideDisplayedName: String)
}
