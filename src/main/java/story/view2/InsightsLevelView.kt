/*
 * Paywall-capable Moxy view that shows a sex drive level; only the latest level is replayed when
 * the view reattaches.
 */
package story.view2

import app.content.SexDriveEntity
import paywall.mvp.PaywallView as BaseSelectionView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface InsightsLevelView : BaseSelectionView {

    @AddToEndSingle
    fun showLevel(level: SexDriveEntity.SexDriveLevel)

}
