/*
 * Entry point that produces the CreationExtras-based view-model factory function, backed by
 * TrackEventViewModelFactory with the given use case.
 */
package app.viewmodel2

import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

abstract class ViewModelFactories {
    companion object {

        fun create(trackEventUseCase: TrackEventUseCase): (CreationExtras) -> ViewModel {
            return TrackEventViewModelFactory(trackEventUseCase)
        }
    }
}
