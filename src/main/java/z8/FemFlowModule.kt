package z8

import analytics.TrackEventUseCase
import com.gartavio.womancalendar.banners.items.femFlow.mvp.FemFlowPresenter

/**
 * Provides the FemFlowPresenter of FemFlowBannerView; a new presenter for each call.
 */
class FemFlowModule {

    fun provideFemFlowPresenter(trackEventUseCase: TrackEventUseCase): FemFlowPresenter = FemFlowPresenter(trackEventUseCase)
}
