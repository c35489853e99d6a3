/*
 * Provides a static entry point that returns the milestone achievement creation function, exposing
 * it only as a Function1 from CreationExtras to ViewModel.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import analytics.TrackEventUseCase
import app.installation.HoursSinceInstall as GetHoursSinceInstallationUseCase
import androidx.lifecycle.viewmodel.CreationExtras

internal abstract class TrackingViewModelFactory {

    companion object {

        fun create(
            trackEventUseCase: TrackEventUseCase,
            getHoursSinceInstallationUseCase: GetHoursSinceInstallationUseCase
        ): Function1<CreationExtras, ViewModel> {
            // The returned function reads the achievement type from the extras on each call, so
            // callers must put a value under CreationKeys.creationKey.
            return TrackingViewModelFactoryImpl(
                trackEventUseCase,
                getHoursSinceInstallationUseCase
            )
        }
    }
}
