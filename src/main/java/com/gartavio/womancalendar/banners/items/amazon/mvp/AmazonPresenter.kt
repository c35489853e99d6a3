/*
 * Drives the Amazon promo banner: setPromoInfo stores the promo, picks the test group, logs a show
 * event and tells the view which variant to draw. Both click handlers then reuse the stored promo
 * to log an event, mark the promo as shown and hide the banner, and the banner click also opens
 * the promo link. setPromoInfo must come first, since the handlers read lateinit fields.
 */
package com.gartavio.womancalendar.banners.items.amazon.mvp

import amazon.MarkAmazonShownUseCase
import amazonbanner.AmazonView
import app.analytics.promo.PromoActionEvent as PromoClickEvent
import app.analytics.promo.PromoClosedEvent as PromoCloseEvent
import app.analytics.promo.PromoBannerShowEvent as PromoTrackEvent
import moxy.MvpPresenter
import promo.PromoInfo
import testgroup.AmazonTestGroup
import analytics.TrackEventUseCase

class AmazonPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val markAmazonShownUseCase: MarkAmazonShownUseCase
) : MvpPresenter<AmazonView>() {

    /**
     * Set only in setPromoInfo, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var promoInfo: PromoInfo
    private lateinit var amazonTestGroup: AmazonTestGroup

    private fun trackPromoShown() {
        val event = PromoTrackEvent(promoInfo.product.id, promoInfo.campaign.id)
        trackEventUseCase.execute(event, null)
    }

    fun onBannerClicked() {
        markAmazonShownUseCase.execute(promoInfo, null)
        viewState.hide()
        trackEventUseCase.execute(
            PromoClickEvent(promoInfo.product.id, promoInfo.campaign.id),
            null
        )
        viewState.openLink(promoInfo.link)
    }

    fun onCloseClicked() {
        trackEventUseCase.track(PromoCloseEvent(promoInfo.product.id, promoInfo.campaign.id))
        markAmazonShownUseCase.execute(promoInfo, null)
        viewState.hide()
    }

    fun setPromoInfo(promoInfo: PromoInfo) {
        this.promoInfo = promoInfo
        // A null test group, or a name that matches no AmazonTestGroup constant, falls back to PRIME.
        amazonTestGroup =
            AmazonTestGroup.values().firstOrNull { it.name == promoInfo.testGroup } ?: AmazonTestGroup.PRIME
        // Logged on every call, so passing the same promo twice logs two show events.
        trackPromoShown()
        viewState.showTestGroup(testGroup = amazonTestGroup)
    }
}
