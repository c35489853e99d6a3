/*
 * Tracks and drives a promo banner. showPromo stores the promo, logs an impression with its
 * campaign id, product id and test group, and tells the view which TestGroup to use. onPromoClick
 * logs a click event with the same three fields and asks the view to open the promo link. Because
 * it reads promoInfo, showPromo must run first.
 */
package com.gartavio.womancalendar.banners.items.youTalk.mvp

import analytics.TrackEventUseCase
import j9.YouTalkBannerContract
import promo.PromoInfo
import moxy.MvpPresenter
import ye.TestGroup
import app.analytics.promo.PromoActionEvent as PromoClickEvent
import app.analytics.promo.PromoBannerShowEvent as PromoImpressionEvent

class YouTalkPresenter(
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<YouTalkBannerContract>() {

    private lateinit var promoInfo: PromoInfo

    /**
     * Needs promoInfo to be set; only showPromo calls it, and only after storing the value.
     */
    private fun trackPromoImpression() {
        trackEventUseCase.execute(
            PromoImpressionEvent(
                campaign = promoInfo.campaign.id,
                type = promoInfo.product.id,
                testGroup = promoInfo.testGroup
            ),
            null
        )
    }

    fun onPromoClick() {
        trackEventUseCase.execute(
            PromoClickEvent(
                campaign = promoInfo.campaign.id,
                type = promoInfo.product.id,
                testGroup = promoInfo.testGroup
            ),
            null
        )
        viewState.openLink(promoInfo.link)
    }

    fun showPromo(promoInfo: PromoInfo) {
        this.promoInfo = promoInfo
        trackPromoImpression()
        // A null test group, or a name matching no TestGroup constant, falls back to VARIANT_1.
        val group = TestGroup.values().firstOrNull { it.name == promoInfo.testGroup }
            ?: TestGroup.VARIANT_1
        viewState.setTestGroup(group)
    }
}
