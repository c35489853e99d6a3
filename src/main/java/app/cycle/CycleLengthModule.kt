/*
 * Gives Dagger a ViewModelProvider.Factory that builds CycleLengthViewModel from the two injected
 * use cases.
 */
package app.cycle

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.content2.TrackEventUseCase
import app.profile.interactor.UpdateUserUseCase
import dagger.Module
import dagger.Provides

/**
 * The real cycle length prompt's view model.
 */
@Module
class CycleLengthModule {

    @Provides
    fun provideViewModelFactory(
        trackEventUseCase: TrackEventUseCase,
        saveProfileUseCase: UpdateUserUseCase,
    ): ViewModelProvider.Factory = viewModelFactory {
        // The only initializer, so this factory can create only CycleLengthViewModel.
        initializer { CycleLengthViewModel(trackEventUseCase, saveProfileUseCase) }
    }
}
