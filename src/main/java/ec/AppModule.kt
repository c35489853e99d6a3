/*
 * Assembles the basal temperature card presenter from app-wide services by wrapping storage,
 * profile and temperature sources in the use cases the presenter takes; Injector calls it once per
 * inject call.
 */
package ec

import analytics.TrackEventUseCase
import app.onboarding4.GetProfileUseCase
import app.onboarding4.GetWeightMetricSystemAction
import com.gartavio.womancalendar.basal.card.mvp.BasalTemperatureCardPresenter
import dh.CanShowBasalTemperaturePayWallUseCase
import dh.GetBasalTemperatureByDayUseCase
import lh.IsSymptomsScreenAvailableUseCase
import storage.Storage
import zalvotia.BasalTemperatureDao

/**
 * Provides the BasalTemperatureCardPresenter of BasalTemperatureCardView; a new presenter for each call.
 */
class AppModule {

    /**
     * Each call also builds fresh use cases, so presenters share only the passed-in objects; the
     * argument order must match the presenter's constructor.
     */
    fun provideBasalTemperatureCardPresenter(
        trackEventUseCase: TrackEventUseCase,
        keyValueStorage: Storage,
        getProfileUseCase: GetProfileUseCase,
        basalTemperatureRepository: BasalTemperatureDao
    ): BasalTemperatureCardPresenter = BasalTemperatureCardPresenter(
        trackEventUseCase,
        GetWeightMetricSystemAction(keyValueStorage),
        IsSymptomsScreenAvailableUseCase(),
        GetBasalTemperatureByDayUseCase(basalTemperatureRepository),
        CanShowBasalTemperaturePayWallUseCase(getProfileUseCase)
    )
}
