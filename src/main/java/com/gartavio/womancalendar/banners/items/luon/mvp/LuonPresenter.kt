package com.gartavio.womancalendar.banners.items.luon.mvp

import fe.PromoClickEvent
import fe.PromoTrackEvent
import j9.LuonView
import moxy.MvpPresenter
import analytics.TrackEventUseCase
import vg.PromoInfo
import ye.LuonTestGroup

class LuonPresenter(
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<LuonView>() {

    private lateinit var promoInfo: PromoInfo

    private fun trackBannerShown() {
        val testGroup = if (promoInfo.variant == null) {
            LuonTestGroup.VARIANT_1
        } else {
            LuonTestGroup.valueOf(promoInfo.variant!!)
        }

        val event = PromoTrackEvent(promoInfo.product.id, promoInfo.brand.id, testGroup.code)
        trackEventUseCase.execute(event, null)
    }

    fun onBannerClick() {
        val testGroup = if (promoInfo.variant == null) {
            LuonTestGroup.VARIANT_1
        } else {
            LuonTestGroup.valueOf(promoInfo.variant!!)
        }

        val event = PromoClickEvent(promoInfo.product.id, promoInfo.brand.id, testGroup.code)
        trackEventUseCase.execute(event, null)

        val link = promoInfo.url
        viewState.openLink(link)
    }

    fun setPromoInfo(promoInfo: PromoInfo) {
        this.promoInfo = promoInfo

        trackBannerShown()

        val testGroup =
            if (promoInfo.variant == null) {
                LuonTestGroup.VARIANT_1
            } else {
                LuonTestGroup.valueOf(promoInfo.variant!!)
            }

        viewState.showTestGroup(testGroup)
    }
}
