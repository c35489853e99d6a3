package f9

import analytics.TrackEventUseCase
import com.gartavio.womancalendar.banners.items.theme.mvp.SpecialThemeBannerPresenter
import ne.GetActiveSpecialThemeUseCase
import ne.MarkThemeBannerHiddenUseCase
import storage.Storage

/**
 * Provides the SpecialThemeBannerPresenter of SpecialThemeBannerView; a new presenter for each call.
 * Its hidden-banner mark and active-theme lookup share the app's key-value storage.
 */
class ThemeBannerModule {

    fun provideSpecialThemeBannerPresenter(
        trackEventUseCase: TrackEventUseCase,
        keyValueStorage: Storage
    ): SpecialThemeBannerPresenter = SpecialThemeBannerPresenter(
        trackEventUseCase,
        MarkThemeBannerHiddenUseCase(keyValueStorage),
        GetActiveSpecialThemeUseCase(keyValueStorage)
    )
}
