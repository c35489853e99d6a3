/*
 * Builds a FullscreenBannerPresenter from the given TrackEventUseCase; each call constructs and
 * returns a new presenter instance.
 */
package app.banner.factory

import analytics.TrackEventUseCase
import com.gartavio.womancalendar.banners.fullscreen.mvp.FullscreenBannerPresenter

class FullscreenBannerPresenterFactory {

    fun createPresenter(trackEventUseCase: TrackEventUseCase): FullscreenBannerPresenter {
        return FullscreenBannerPresenter(
            trackEventUseCase
        )
    }

}
