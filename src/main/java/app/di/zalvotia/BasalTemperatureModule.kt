/*
 * Wires the basal temperature edit presenter for Dagger from storage, the DAO, the repository and
 * the event tracker. Storage backs both the metric-system action and the first-added marker; the
 * marker and the DAO feed the save use case, and the presenter takes six use cases in the order
 * its constructor expects. None of the providers is scoped, so every injection of the presenter
 * builds a fresh graph of use cases.
 */
package app.di.zalvotia

import analytics.TrackEventUseCase
import app.basal2.DeleteBasalTemperatureUseCase
import app.basal2.GetBasalTemperatureUseCase
import zalvotia.GetCurrentBasalTemperatureUseCase
import app.basal2.MarkFirstBasalTemperatureAddedUseCase
import app.basal2.UpdateBasalTemperatureWeightUseCase
import zalvotia.BasalTemperatureDao
import app.deeplinks.BasalTemperatureRepository
import com.gartavio.womancalendar.basal.edit.mvp.BasalTemperatureEditPresenter
import dagger.Module
import dagger.Provides
import app.onboarding4.GetWeightMetricSystemAction
import storage.Storage

@Module
class BasalTemperatureModule {

    /**
     * The parameter names differ from the bound types (save maps to
     * UpdateBasalTemperatureWeightUseCase, remove to DeleteBasalTemperatureUseCase); Dagger
     * matches parameters by type only.
     */
    @Provides
    fun provideBasalTemperatureEditPresenter(
        trackEventUseCase: TrackEventUseCase,
        checkMetricSystemUseCase: GetWeightMetricSystemAction,
        getBasalTemperatureUseCase: GetBasalTemperatureUseCase,
        saveBasalTemperatureUseCase: UpdateBasalTemperatureWeightUseCase,
        removeBasalTemperatureUseCase: DeleteBasalTemperatureUseCase,
        getCurrentBasalTemperatureUseCase: GetCurrentBasalTemperatureUseCase
    ): BasalTemperatureEditPresenter {
        return BasalTemperatureEditPresenter(
            trackEventUseCase, checkMetricSystemUseCase,
            getBasalTemperatureUseCase, saveBasalTemperatureUseCase,
            removeBasalTemperatureUseCase, getCurrentBasalTemperatureUseCase
        )
    }

    @Provides
    fun provideCheckMetricSystemUseCase(keyValueStorage: Storage): GetWeightMetricSystemAction {
        return GetWeightMetricSystemAction(keyValueStorage)
    }

    /**
     * The get and delete use cases take the BasalTemperatureDao binding; current-get takes the BasalTemperatureRepository.
     */
    @Provides
    fun provideGetBasalTemperatureUseCase(basalTemperatureRepository: BasalTemperatureDao): GetBasalTemperatureUseCase {
        return GetBasalTemperatureUseCase(basalTemperatureRepository)
    }

    @Provides
    fun provideGetCurrentBasalTemperatureUseCase(basalTemperatureRepository: BasalTemperatureRepository): GetCurrentBasalTemperatureUseCase {
        return GetCurrentBasalTemperatureUseCase(basalTemperatureRepository)
    }

    /**
     * Built only as a dependency of the save use case in this module; the presenter does not take
     * it directly.
     */
    @Provides
    fun provideMarkFirstBasalTemperatureAddedUseCase(
        keyValueStorage: Storage,
    ): MarkFirstBasalTemperatureAddedUseCase {
        return MarkFirstBasalTemperatureAddedUseCase(keyValueStorage)
    }

    @Provides
    fun provideRemoveBasalTemperatureUseCase(basalTemperatureRepository: BasalTemperatureDao): DeleteBasalTemperatureUseCase {
        return DeleteBasalTemperatureUseCase(basalTemperatureRepository)
    }

    /**
     * Saving needs the tracker and the first-added marker as well as the DAO, so this provider
     * depends on provideMarkFirstBasalTemperatureAddedUseCase, which in turn needs Storage.
     */
    @Provides
    fun provideSaveBasalTemperatureUseCase(
        trackEventUseCase: TrackEventUseCase,
        basalTemperatureRepository: BasalTemperatureDao,
        markFirstBasalTemperatureAddedUseCase: MarkFirstBasalTemperatureAddedUseCase
    ): UpdateBasalTemperatureWeightUseCase {
        return UpdateBasalTemperatureWeightUseCase(
            trackEventUseCase, basalTemperatureRepository,
            markFirstBasalTemperatureAddedUseCase
        )
    }
}
