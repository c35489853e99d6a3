/*
 * Shows a full-screen promotional banner and records analytics for it. The screen hands in the
 * banner through setPromoBanner, and on first view attach the presenter shows its image, may tint
 * the close icon, and records a show event. The primary and close clicks each record their own
 * event built from the banner's slot name, analytics map and premium flag, then close the view.
 * The primary click also opens the action link first. setPromoBanner must run before the view
 * first attaches, because promoBanner is read there.
 */
package com.gartavio.womancalendar.banners.fullscreen.mvp

import app.analytics.promo.PromoActionEvent
import app.analytics.promo.PromoBannerShowEvent
import app.analytics.promo.PromoClosedEvent
import bannerview.FullscreenBannerView
import com.gartavio.womancalendar.R
import moxy.MvpPresenter
import app.promo.model.PromoBanner
import storage.SettingsMap
import analytics.TrackEventUseCase

class FullscreenBannerPresenter(private val trackEventUseCase: TrackEventUseCase) :
    MvpPresenter<FullscreenBannerView>() {
    /**
     * Set only by setPromoBanner; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var promoBanner: PromoBanner

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // This is a substring check, so any action URI containing this marker anywhere gets the
        // close icon tinted with the both_white_100 colour resource.
        if (promoBanner.actionUri.contains("kotex-promo")) {
            viewState.tintIcon(R.color.both_white_100)
        }
        viewState.showImage(promoBanner.imageUri)
        trackView()
    }

    private fun trackView() {
        val event = PromoBannerShowEvent(
            promoBanner.slot.name,
            extra = SettingsMap(promoBanner.analytics),
            premium = promoBanner.premium
        )
        trackEventUseCase.trackWithDefault(event, null)
    }

    fun onPrimaryClick() {
        val event = PromoActionEvent(
            promoBanner.slot.name,
            extra = SettingsMap(promoBanner.analytics),
            premium = promoBanner.premium
        )
        trackEventUseCase.trackWithDefault(event, null)
        // The order is: track the action event, open the link, then close, so the event is
        // recorded even though the screen goes away.
        viewState.openLink(promoBanner.actionUri)
        viewState.close()
    }

    fun onCloseClick() {
        val event = PromoClosedEvent(
            promoBanner.slot.name,
            extra = SettingsMap(promoBanner.analytics),
            premium = promoBanner.premium
        )
        trackEventUseCase.trackWithDefault(event, null)
        viewState.close()
    }

    fun setPromoBanner(promoBanner: PromoBanner) {
        this.promoBanner = promoBanner
    }

    companion object
}
