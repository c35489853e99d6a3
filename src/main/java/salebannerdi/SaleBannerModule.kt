package salebannerdi

import analytics.TrackEventUseCase
import com.gartavio.womancalendar.banners.items.sale.holiday.mvp.SaleBannerPresenter

/**
 * Provides the presenter of the holiday SaleBannerView; a new presenter for each call.
 */
class SaleBannerModule {

    fun provideSaleBannerPresenter(trackEventUseCase: TrackEventUseCase): SaleBannerPresenter =
        SaleBannerPresenter(trackEventUseCase)
}
