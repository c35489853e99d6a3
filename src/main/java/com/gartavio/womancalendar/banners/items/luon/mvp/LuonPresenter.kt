/*
 * Holds the current promo info, turns its test-group name into a LuonTestGroup, sends show and
 * click analytics events, and tells the view which image to show or which link to open.
 * setPromoInfo must come before onBannerClick, because promoInfo is lateinit and reading it
 * earlier throws.
 */
package com.gartavio.womancalendar.banners.items.luon.mvp

import app.analytics.promo.PromoActionEvent as PromoClickEvent
import app.analytics.promo.PromoBannerShowEvent as PromoTrackEvent
import j9.LuonView
import moxy.MvpPresenter
import analytics.TrackEventUseCase
import promo.PromoInfo
import ye.LuonTestGroup

class LuonPresenter(
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<LuonView>() {

    /**
     * Set only by setPromoInfo.
     */
    private lateinit var promoInfo: PromoInfo

    private fun trackBannerShown() {
        // A null or unknown name falls back to VARIANT_1. The match is by exact enum name, so
        // "VARIANT_2" gives VARIANT_2, while "variant_2" gives VARIANT_1.
        val testGroup = if (promoInfo.testGroup == null) {
            LuonTestGroup.VARIANT_1
        } else {
            LuonTestGroup.values().firstOrNull { it.name == promoInfo.testGroup } ?: LuonTestGroup.VARIANT_1
        }

        // The event sends the group's code, not its name, along with the product and campaign ids.
        val event = PromoTrackEvent(promoInfo.product.id, promoInfo.campaign.id, testGroup.code)
        trackEventUseCase.execute(event, null)
    }

    fun onBannerClick() {
        val testGroup = if (promoInfo.testGroup == null) {
            LuonTestGroup.VARIANT_1
        } else {
            LuonTestGroup.values().firstOrNull { it.name == promoInfo.testGroup } ?: LuonTestGroup.VARIANT_1
        }

        val event = PromoClickEvent(promoInfo.product.id, promoInfo.campaign.id, testGroup.code)
        trackEventUseCase.execute(event, null)

        val link = promoInfo.link
        // The link is passed on unchanged; the view decides how to open it.
        viewState.openLink(link)
    }

    fun setPromoInfo(promoInfo: PromoInfo) {
        this.promoInfo = promoInfo

        // A show event is sent on every call, before the view is updated, so setting promo info
        // twice records two shows.
        trackBannerShown()

        val testGroup =
            if (promoInfo.testGroup == null) {
                LuonTestGroup.VARIANT_1
            } else {
                LuonTestGroup.values().firstOrNull { it.name == promoInfo.testGroup } ?: LuonTestGroup.VARIANT_1
            }

        viewState.showTestGroup(testGroup)
    }
}
