/*
 * Handles the extra premium banner's purchase button and its show tracking. On a click it logs a
 * click event, loads the profile, marks the banner as shown, asks the view to open feedback built
 * from the profile as a web subscription, then closes the banner. The first view attach logs a
 * show event once.
 */
package com.gartavio.womancalendar.banners.items.extraPremium.mvp

import analytics.TrackEventUseCase
import bannerevent.BannerClickEvent
import bannerevent.BannerShowEvent
import extrapremiumbanner.ExtraPremiumBannerMvpView
import extrapremiumusecase.MarkExtraPremiumBannerShownUseCase
import app.feedback.FeedbackUtils.FeedbackType
import feedback.toFeedbackData
import moxy.MvpPresenter
import app.onboarding4.GetProfileUseCase

class ExtraPremiumBannerPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val markExtraPremiumBannerShownUseCase: MarkExtraPremiumBannerShownUseCase,
) : MvpPresenter<ExtraPremiumBannerMvpView>() {

    fun onPurchase() {
        trackEventUseCase.track(BannerClickEvent("Second Purchase"))
        // A missing profile throws here, after the click event is tracked but before the banner is
        // marked shown or closed.
        val profile = getProfileUseCase.execute(null, null)
            ?: throw RuntimeException("Profile not found")

        markExtraPremiumBannerShownUseCase.execute(null, null)

        viewState.showFeedback(
            toFeedbackData(profile, FeedbackType.WEB_SUBSCRIPTION)
        )
        viewState.closeBanner()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        trackEventUseCase.execute(BannerShowEvent("Second Purchase"), null)
    }
}
