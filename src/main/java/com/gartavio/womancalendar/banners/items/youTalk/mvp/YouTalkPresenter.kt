package com.gartavio.womancalendar.banners.items.youTalk.mvp

import analytics.TrackEventUseCase
import j9.YouTalkBannerContract
import kf.PromoInfo
import moxy.MvpPresenter
import pd.TestGroup
import wc.PromoClickEvent
import wc.PromoImpressionEvent

class YouTalkPresenter(
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<YouTalkBannerContract>() {

    private lateinit var promoInfo: PromoInfo

    private fun trackPromoImpression() {
        trackEventUseCase.execute(
            PromoImpressionEvent(
                promoInfo.channel.id,
                promoInfo.product.id,
                promoInfo.testGroup
            ),
            null
        )
    }

    fun onPromoClick() {
        trackEventUseCase.execute(
            PromoClickEvent(
                promoInfo.channel.id,
                promoInfo.product.id,
                promoInfo.testGroup
            ),
            null
        )
        viewState.setLink(promoInfo.link)
    }

    fun showPromo(promoInfo: PromoInfo) {
        // Stored first: the impression event and later clicks read promoInfo, so onPromoClick
        // requires showPromo to have run.
        this.promoInfo = promoInfo
        trackPromoImpression()
        // A null test group falls back to VARIANT_1; a name matching no TestGroup constant makes
        // valueOf throw IllegalArgumentException.
        val group = promoInfo.testGroup?.let { TestGroup.valueOf(it) }
            ?: TestGroup.VARIANT_1
        viewState.showVariant(group)
    }
}
