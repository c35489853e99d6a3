package app.viewmodel

import androidx.lifecycle.ViewModel
import app.content2.TrackEventUseCase
import app.viewmodel2.a_2

abstract class ViewModelFactories {
    companion object {
        /**
         * Each call returns a new factory; all of them share the given use case.
         */
        fun trackEventFactory(trackEventUseCase: TrackEventUseCase): (a_2) -> ViewModel {
            return TrackEventViewModelFactory(trackEventUseCase)
        }
    }
}
