/*
 * Exposes the track-event view-model factory as a plain function type, so callers never see the
 * internal factory class.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import app.content2.TrackEventUseCase
import androidx.lifecycle.viewmodel.CreationExtras

abstract class ViewModelFactories {
    companion object {
        fun trackEventFactory(trackEventUseCase: TrackEventUseCase): (CreationExtras) -> ViewModel {
            return TrackEventViewModelFactory(trackEventUseCase)
        }
    }
}
