package f9

import analytics.TrackEventUseCase
import com.gartavio.womancalendar.banners.items.lactoflorene.mvp.LactoferenePresenter

/**
 * Provides the LactoferenePresenter of LactofloreneBannerView; a new presenter for each call.
 */
class LactofloreneModule {

    fun provideLactoferenePresenter(trackEventUseCase: TrackEventUseCase): LactoferenePresenter = LactoferenePresenter(trackEventUseCase)
}
