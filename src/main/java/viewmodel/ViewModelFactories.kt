/*
 * Provides a static create function that wraps a tracking use case in a TrackedViewModelFactory,
 * returned as a plain function from CreationExtras to ViewModel.
 */
package viewmodel

import app.content2.TrackEventUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

abstract class ViewModelFactories {
    companion object {
        fun create(
            trackEventUseCase: TrackEventUseCase,
        ): Function1<CreationExtras, ViewModel> {
            return TrackedViewModelFactory(trackEventUseCase = trackEventUseCase)
        }
    }
}
