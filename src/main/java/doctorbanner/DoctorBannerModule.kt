package doctorbanner

import analytics.TrackEventUseCase
import com.gartavio.womancalendar.banners.items.doctor.mvp.DoctorPresenter

/**
 * Provides the DoctorPresenter of DoctorBannerView; a new presenter for each call.
 */
class DoctorBannerModule {

    fun provideDoctorPresenter(trackEventUseCase: TrackEventUseCase): DoctorPresenter = DoctorPresenter(trackEventUseCase)
}
