/*
 * Dagger module that wires the basal temperature edit screen. Each provider builds one use case
 * from its injected dependencies, and the presenter provider receives the finished use cases. The
 * repository, key-value store, tracking and streak use cases are not built here, so the
 * component's graph has to supply them.
 */
package zalvotia.di

import app.common.KeyValueStore
import app.content2.TrackEventUseCase
import app.deeplinks.BasalTemperatureRepository
import app.profile.interactor.GetWeightMetricSystemUseCase
import zalvotia.BasalTemperatureByIdUseCase
import zalvotia.GetCurrentBasalTemperatureUseCase
import zalvotia.MarkFirstBasalTemperatureAddedUseCase
import zalvotia.RemoveBasalTemperatureUseCase
import zalvotia.SaveBasalTemperatureUseCase
import com.gartavio.womancalendar.basal.edit.mvp.BasalTemperatureEditPresenter
import dagger.Module
import dagger.Provides
import symptom.streak.UpdateStreakUseCase

@Module
class BasalTemperatureModule {

    /**
     * Arguments are passed to the presenter constructor by position, so their order must match its
     * parameter list.
     */
    @Provides
    fun provideBasalTemperatureEditPresenter(
        trackEventUseCase: TrackEventUseCase,
        checkMetricSystemUseCase: GetWeightMetricSystemUseCase,
        getBasalTemperatureUseCase: BasalTemperatureByIdUseCase,
        saveBasalTemperatureUseCase: SaveBasalTemperatureUseCase,
        removeBasalTemperatureUseCase: RemoveBasalTemperatureUseCase,
        getCurrentBasalTemperatureUseCase: GetCurrentBasalTemperatureUseCase
    ): BasalTemperatureEditPresenter = BasalTemperatureEditPresenter(
        trackEventUseCase,
        checkMetricSystemUseCase,
        getBasalTemperatureUseCase,
        saveBasalTemperatureUseCase,
        removeBasalTemperatureUseCase,
        getCurrentBasalTemperatureUseCase,
    )

    /**
     * No provider in this module carries a scope annotation, so Dagger creates a new instance on
     * every injection.
     */
    @Provides
    fun provideCheckMetricSystemUseCase(
        keyValueStorage: KeyValueStore
    ): GetWeightMetricSystemUseCase = GetWeightMetricSystemUseCase(keyValueStorage)

    @Provides
    fun provideGetBasalTemperatureUseCase(
        basalTemperatureRepository: BasalTemperatureRepository
    ): BasalTemperatureByIdUseCase = BasalTemperatureByIdUseCase(basalTemperatureRepository)

    @Provides
    fun provideGetCurrentBasalTemperatureUseCase(
        basalTemperatureRepository: BasalTemperatureRepository
    ): GetCurrentBasalTemperatureUseCase = GetCurrentBasalTemperatureUseCase(basalTemperatureRepository)

    /**
     * Separate instances still share state, because the first-addition flag is kept in the
     * injected key-value store and not in the instance.
     */
    @Provides
    fun provideMarkFirstBasalTemperatureAddedUseCase(
        keyValueStorage: KeyValueStore
    ): MarkFirstBasalTemperatureAddedUseCase = MarkFirstBasalTemperatureAddedUseCase(keyValueStorage)

    @Provides
    fun provideRemoveBasalTemperatureUseCase(
        basalTemperatureRepository: BasalTemperatureRepository
    ): RemoveBasalTemperatureUseCase = RemoveBasalTemperatureUseCase(basalTemperatureRepository)

    /**
     * Only the Rx save use case is provided here and handed to the presenter. It gets the same
     * repository and flag use case types as the remove and lookup providers.
     */
    @Provides
    fun provideSaveBasalTemperatureUseCase(
        trackEventUseCase: TrackEventUseCase,
        updateStreakUseCase: UpdateStreakUseCase,
        basalTemperatureRepository: BasalTemperatureRepository,
        markFirstBasalTemperatureAddedUseCase: MarkFirstBasalTemperatureAddedUseCase
    ): SaveBasalTemperatureUseCase = SaveBasalTemperatureUseCase(
        trackEventUseCase,
        updateStreakUseCase,
        basalTemperatureRepository,
        markFirstBasalTemperatureAddedUseCase,
    )
}
