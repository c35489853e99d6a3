/*
 * Paywall-capable Moxy view that shows a pregnancy chance; only the latest value is replayed when
 * the view reattaches.
 */
package app.story.view2

import paywall.mvp.PaywallView as BaseSelectionView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface PregnancyChanceView : BaseSelectionView {

    @AddToEndSingle
    fun showPregnancyChance(pregnancyChance: Int)
}
