package app.viewmodel

import androidx.lifecycle.l1_2
import analytics.TrackEventUseCase
import ek0.l_2
import installation.GetHoursSinceInstallationUseCase
import s5.a_2

internal abstract class TrackingViewModelFactory {

    companion object {

        /**
         * Returns the factory typed only as its function interface, so callers never see the
         * implementation class.
         */
        fun create(
            trackEventUseCase: TrackEventUseCase,
            getHoursSinceInstallationUseCase: GetHoursSinceInstallationUseCase
        ): l_2<a_2, l1_2> {
            return TrackingViewModelFactoryImpl(
                trackEventUseCase,
                getHoursSinceInstallationUseCase
            )
        }
    }
}
