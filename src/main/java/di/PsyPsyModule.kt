package di

import analytics.TrackEventUseCase
import com.gartavio.womancalendar.banners.items.psypsy.mvp.PsyPsyPresenter

/**
 * Provides the PsyPsyPresenter of PsyPsyBannerView; a new presenter for each call.
 */
class PsyPsyModule {

    fun providePsyPsyPresenter(trackEventUseCase: TrackEventUseCase): PsyPsyPresenter = PsyPsyPresenter(trackEventUseCase)
}
