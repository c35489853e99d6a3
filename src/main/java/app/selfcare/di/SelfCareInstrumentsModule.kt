/*
 * Dagger module that builds the self-care instruments presenter and three of its use cases from
 * storage and repository dependencies. The presenter's profile and tracking use cases are not
 * provided here, so the component must get them from elsewhere in its graph. None of the methods
 * is scoped, so Dagger calls them again for each injection and each consumer gets a fresh
 * instance.
 */
package app.selfcare.di

import zalvotia.GetCurrentBasalTemperatureUseCase
import app.onboarding4.GetProfileUseCase
import app.onboarding4.GetWeightMetricSystemAction
import analytics.TrackEventUseCase
import app.deeplinks.BasalTemperatureRepository
import storage.Storage
import weight.WeightRepository
import weight2.GetCurrentWeightUseCase
import com.gartavio.womancalendar.selfcare.main.instruments.mvp.SelfCareInstrumentsPresenter
import dagger.Module
import dagger.Provides

@Module
class SelfCareInstrumentsModule {

    @Provides
    fun provideSelfCareInstrumentsPresenter(
        getProfileUseCase: GetProfileUseCase,
        trackEventUseCase: TrackEventUseCase,
        getCurrentWeightUseCase: GetCurrentWeightUseCase,
        checkMetricSystemUseCase: GetWeightMetricSystemAction,
        getCurrentBasalTemperatureUseCase: GetCurrentBasalTemperatureUseCase
    ): SelfCareInstrumentsPresenter {
        // Arguments are passed by position, so their order must match the presenter constructor's
        // parameters.
        return SelfCareInstrumentsPresenter(
            getProfileUseCase,
            trackEventUseCase,
            getCurrentWeightUseCase,
            checkMetricSystemUseCase,
            getCurrentBasalTemperatureUseCase
        )
    }

    /**
     * Supplies the GetWeightMetricSystemAction that the presenter receives as
     * checkMetricSystemUseCase.
     */
    @Provides
    fun provideCheckMetricSystemUseCase(keyValueStorage: Storage): GetWeightMetricSystemAction {
        return GetWeightMetricSystemAction(keyValueStorage)
    }

    @Provides
    fun provideCurrentBasalTemperatureUseCase(basalTemperatureRepository: BasalTemperatureRepository): GetCurrentBasalTemperatureUseCase {
        return GetCurrentBasalTemperatureUseCase(basalTemperatureRepository)
    }

    @Provides
    fun provideCurrentWeightUseCase(weightRepository: WeightRepository): GetCurrentWeightUseCase {
        return GetCurrentWeightUseCase(weightRepository)
    }
}
