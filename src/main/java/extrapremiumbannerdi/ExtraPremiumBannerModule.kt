/*
 * Builds the banner presenter, wrapping the given storage in a new
 * MarkExtraPremiumBannerShownUseCase.
 */
package extrapremiumbannerdi

import analytics.TrackEventUseCase
import app.onboarding4.GetProfileUseCase
import com.gartavio.womancalendar.banners.items.extraPremium.mvp.ExtraPremiumBannerPresenter
import extrapremiumusecase.MarkExtraPremiumBannerShownUseCase
import storage.Storage

/**
 * Provides the ExtraPremiumBannerPresenter of ExtraPremiumBannerView; a new presenter for each call.
 */
class ExtraPremiumBannerModule {

    /**
     * The storage reaches the presenter only through the mark-shown use case; the other two
     * arguments pass straight through.
     */
    fun provideExtraPremiumBannerPresenter(
        trackEventUseCase: TrackEventUseCase,
        getProfileUseCase: GetProfileUseCase,
        keyValueStorage: Storage,
    ): ExtraPremiumBannerPresenter = ExtraPremiumBannerPresenter(
        trackEventUseCase,
        getProfileUseCase,
        MarkExtraPremiumBannerShownUseCase(keyValueStorage),
    )
}
