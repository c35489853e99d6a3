/*
 * Promo story screen; only its latest shown item is replayed on attach.
 */
package promoview

import moxy.viewstate.strategy.alias.AddToEndSingle
import paywall.mvp.PaywallView
import promo.PromoStoryItem

interface PromoStoryView : PaywallView {
    @AddToEndSingle
    fun showPromoItem(item: PromoStoryItem)
}
