package c9

import analytics.TrackEventUseCase
import com.gartavio.womancalendar.banners.items.freedom.mvp.FreedomPresenter

/**
 * Provides the FreedomPresenter of FreedomBannerView; a new presenter for each call.
 */
class FreedomModule {

    fun provideFreedomPresenter(trackEventUseCase: TrackEventUseCase): FreedomPresenter = FreedomPresenter(trackEventUseCase)
}
