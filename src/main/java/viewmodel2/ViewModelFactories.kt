/*
 * Companion helper that wraps a TrackEventUseCase in a TrackEventViewModelFactory and exposes it
 * only as a CreationExtras-to-ViewModel function.
 */
package viewmodel2

import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

abstract class ViewModelFactories {
    companion object {
        fun createFactory(trackEventUseCase: TrackEventUseCase): (CreationExtras) -> ViewModel = TrackEventViewModelFactory(
            trackEventUseCase
        )
    }
}
