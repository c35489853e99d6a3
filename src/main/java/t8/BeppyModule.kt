package t8

import analytics.TrackEventUseCase
import com.gartavio.womancalendar.banners.items.beppy.mvp.BeppyPresenter

/**
 * Provides the BeppyPresenter of BeppyBannerView; a new presenter for each call.
 */
class BeppyModule {

    fun provideBeppyPresenter(trackEventUseCase: TrackEventUseCase): BeppyPresenter = BeppyPresenter(trackEventUseCase)
}
