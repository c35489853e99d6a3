package di

import analytics.TrackEventUseCase
import com.gartavio.womancalendar.banners.items.naturaVita.mvp.NaturaVitaPresenter

/**
 * Provides the NaturaVitaPresenter of NaturaVitaBannerView; a new presenter for each call.
 */
class ViewModule {

    fun provideNaturaVitaPresenter(trackEventUseCase: TrackEventUseCase): NaturaVitaPresenter = NaturaVitaPresenter(trackEventUseCase)
}
