package app.trackevent.di

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.content2.TrackEventUseCase
import webcontent.WebContentViewModel

/**
 * Builds the view model factory that creates WebContentViewModel from the event-tracking use case.
 */
public class TrackEventViewModelModule {

    public fun trackEventViewModelFactory(
        trackEventUseCase: TrackEventUseCase,
    ): ViewModelProvider.Factory {
        return InitializerViewModelFactoryBuilder().apply {
            // Only WebContentViewModel is registered, so asking this factory for any other class
            // throws.
            addInitializer(WebContentViewModel::class) {
                createTrackEventViewModel(trackEventUseCase, this)
            }
        }.build()
    }

    private fun createTrackEventViewModel(
        trackEventUseCase: TrackEventUseCase,
        extras: CreationExtras,
    ): WebContentViewModel {
        return WebContentViewModel(trackEventUseCase)
    }
}
