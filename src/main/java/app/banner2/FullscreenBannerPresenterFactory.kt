package app.banner2

import analytics.TrackEventUseCase
import com.gartavio.womancalendar.banners.fullscreen.mvp.FullscreenBannerPresenter

class FullscreenBannerPresenterFactory {

    /**
     * Each call builds a new presenter; none is cached or shared.
     */
    fun createPresenter(trackEventUseCase: TrackEventUseCase): FullscreenBannerPresenter {
        return FullscreenBannerPresenter(trackEventUseCase)
    }
}
