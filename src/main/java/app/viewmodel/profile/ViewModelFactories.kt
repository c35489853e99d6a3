/*
 * Companion helper that returns the profile view model factory as a plain
 * CreationExtras-to-ViewModel function backed by ProfileViewModelFactory.
 */
package app.viewmodel.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import app.content2.TrackEventUseCase

abstract class ViewModelFactories {
    companion object {
        fun createProfileViewModelFactory(
            trackEventUseCase: TrackEventUseCase,
        ): (CreationExtras) -> ViewModel = ProfileViewModelFactory(
            trackEventUseCase
        )
    }
}
