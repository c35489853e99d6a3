/*
 * Dagger module that builds the countdown presenter's dependency chain. A KeyValueStore feeds
 * TrialActivationDateUseCase, which feeds ZenleVexAvailableDateUseCase, which the presenter
 * receives. None of the @Provides methods carries a scope annotation, so each injection builds a
 * fresh instance at every step of the chain.
 */
package app.zenlevex.di2

import dagger.Module
import app.cards.TrialActivationDateUseCase
import app.common.KeyValueStore
import com.gartavio.womancalendar.guide.countdown.mvp.ZenleVexCountdownPresenter
import dagger.Provides
import zenlevex.ZenleVexAvailableDateUseCase

@Module
class ZenleVexModule {

    @Provides
    fun provideZenleVexAvailableDateUseCase(
        getTrialActivatedDateUseCase: TrialActivationDateUseCase,
    ): ZenleVexAvailableDateUseCase {
        return ZenleVexAvailableDateUseCase(getTrialActivatedDateUseCase)
    }

    /**
     * Dagger resolves this provider for the method above by type, so the order in which the
     * methods are declared does not matter.
     */
    @Provides
    fun provideGetTrialActivatedDateUseCase(
        keyValueStorage: KeyValueStore,
    ): TrialActivationDateUseCase {
        return TrialActivationDateUseCase(keyValueStorage)
    }

    @Provides
    fun providePresenter(
        getZenleVexAvailableDateUseCase: ZenleVexAvailableDateUseCase,
    ): ZenleVexCountdownPresenter {
        return ZenleVexCountdownPresenter(getZenleVexAvailableDateUseCase)
    }
}
