/*
 * Dagger module that builds a small dependency chain: a split-test group use case from key-value
 * storage, the name experiment from storage, tracking, the split-test toggle and that use case,
 * and the card presenter from the experiment. No provider here has a scope annotation, so each
 * injection gets a new instance.
 */
package app.torvirio.di

import com.gartavio.womancalendar.torroNix.cards.torvirio.mvp.TorviRioCardPresenter
import analytics.TrackEventUseCase
import app.experiments.GetValidationSplitTestGroupUseCase
import app.experiments.TorviRioNewNameExperiment
import app.splittest.SplitTestToggle
import dagger.Module
import dagger.Provides
import storage.Storage

@Module
class TorviRioUseCaseModule {

    @Provides
    fun provideGetValidationSplitTestGroupUseCase(keyValueStorage: Storage): GetValidationSplitTestGroupUseCase {
        return GetValidationSplitTestGroupUseCase(keyValueStorage = keyValueStorage)
    }

    @Provides
    fun provideIsTorviRioNewNameAvailableUseCase(
        keyValueStorage: Storage,
        trackEventUseCase: TrackEventUseCase,
        remoteSplittingManager: SplitTestToggle,
        getValidationSplitTestGroupUseCase: GetValidationSplitTestGroupUseCase
    ): TorviRioNewNameExperiment {
        return TorviRioNewNameExperiment(
            keyValueStorage = keyValueStorage,
            trackEventUseCase = trackEventUseCase,
            remoteSplittingManager = remoteSplittingManager,
            getValidationSplitTestGroupUseCase = getValidationSplitTestGroupUseCase
        )
    }

    @Provides
    fun provideTorviRioCardPresenter(
        isTorviRioNewNameAvailableUseCase: TorviRioNewNameExperiment
    ): TorviRioCardPresenter {
        // The presenter gets only the experiment, not storage or tracking.
        return TorviRioCardPresenter(isTorviRioNewNameAvailableUseCase)
    }

}
