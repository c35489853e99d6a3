package i9

import analytics.TrackEventUseCase
import com.gartavio.womancalendar.banners.items.luon.mvp.LuonPresenter

/**
 * Provides the LuonPresenter of LuonBannerView; a new presenter for each call.
 */
class LuonModule {

    fun provideLuonPresenter(trackEventUseCase: TrackEventUseCase): LuonPresenter = LuonPresenter(trackEventUseCase)
}
