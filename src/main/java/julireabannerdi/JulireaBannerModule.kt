package julireabannerdi

import analytics.TrackEventUseCase
import com.gartavio.womancalendar.banners.items.julirea.mvp.JulireaPresenter

/**
 * Provides the JulireaPresenter of JulireaBannerView; a new presenter for each call.
 */
class JulireaBannerModule {

    fun provideJulireaPresenter(trackEventUseCase: TrackEventUseCase): JulireaPresenter = JulireaPresenter(trackEventUseCase)
}
