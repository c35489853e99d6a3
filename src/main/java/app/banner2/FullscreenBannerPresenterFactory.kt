/*
 * Supplies FullscreenBannerPresenter to the Dagger graph, building a new presenter from the
 * injected TrackEventUseCase on each request.
 */
package app.banner2

import dagger.Module
import dagger.Provides
import analytics.TrackEventUseCase
import com.gartavio.womancalendar.banners.fullscreen.mvp.FullscreenBannerPresenter

@Module
class FullscreenBannerPresenterFactory {

    @Provides
    fun createPresenter(trackEventUseCase: TrackEventUseCase): FullscreenBannerPresenter {
        return FullscreenBannerPresenter(trackEventUseCase)
    }
}
