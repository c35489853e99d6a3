/*
 * Wraps a tracking use case in the milestone streak creator and returns it typed only as the
 * creation function.
 */
package viewmodel.trackevent

import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

abstract class TrackEventViewModelFactories {

    companion object {
        fun createViewModelFactory(
            trackEventUseCase: TrackEventUseCase
        ): (CreationExtras) -> ViewModel = TrackEventViewModelCreator(trackEventUseCase)
    }
}
