/*
 * Moxy view contract that shows a NorsaVanItem and an integer cycle day type, extending the
 * paywall view.
 */
package dalvotro

import app.calendar.dayinfo.NorsaVanItem
import paywall.mvp.PaywallView as BaseSelectionView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface NorsaVanView : BaseSelectionView {
    @AddToEndSingle
    fun showNorsaVan(norsaVanItem: NorsaVanItem)

    @AddToEndSingle
    fun showCycleDayType(cycleDayType: Int)
}
