/*
 * Provides a ViewModelProvider.Factory whose only initializer creates WebContentViewModel from the
 * analytics tracker and the profile use case.
 */
package app.trackevent.di

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import analytics.TrackEventUseCase
import app.onboarding4.GetProfileUseCase
import dagger.Module
import dagger.Provides
import webcontent2.WebContentViewModel

@Module
public class TrackEventViewModelModule {

    @Provides
    public fun trackEventViewModelFactory(
        trackEventUseCase: TrackEventUseCase,
        getProfileUseCase: GetProfileUseCase,
    ): ViewModelProvider.Factory {
        return InitializerViewModelFactoryBuilder().apply {
            // The built factory matches on the requested class, so asking it for any class other
            // than WebContentViewModel fails when the view model is created.
            addInitializer(WebContentViewModel::class) {
                createTrackEventViewModel(trackEventUseCase, getProfileUseCase, this)
            }
        }.build()
    }

    private fun createTrackEventViewModel(
        trackEventUseCase: TrackEventUseCase,
        getProfileUseCase: GetProfileUseCase,
        extras: CreationExtras,
    ): WebContentViewModel {
        return WebContentViewModel(trackEventUseCase, getProfileUseCase)
    }
}
