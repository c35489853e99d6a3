/*
 * Provider functions that build the cycle use cases by passing each constructor dependency through
 * by name. The providers feed one another. provideClearMenstrualFlowTagsUseCase,
 * provideClearForecastUseCase and provideTrackCycleInfoUseCase produce three of the inputs that
 * provideChangeCyclesUseCase takes. provideDeleteAllDataUseCase then takes the ChangeCyclesUseCase
 * and ClearCyclesUseCase built above it. The module keeps no state of its own.
 */
package app.cycle.di

import analytics.CycleDayTrackingUseCase
import analytics.TrackEventUseCase
import app.cycle4.ChangeCyclesUseCase
import app.cycle4.ClearCyclesUseCase
import app.cycle4.FindCycleUseCase
import app.cycle4.FindDayOfCycleUseCase
import app.cycle4.GetNextCycleUseCase
import app.cycle4.SyncCycleUpdatesUseCase
import app.cycle.interactor.UpdateAutoLengthsUseCase
import app.notes2.NoteDao
import app.onboarding4.GenerateDebugDataUseCase
import app.onboarding4.GetProfileUseCase
import app.elsator.ClearForecastUseCase
import app.analytics2.TagRepository
import zalvotia.BasalTemperatureDao
import app.cycle3.CycleEntityRepository
import app.cycle3.PredictedCyclesService
import cycle.forecast.ForecastStore
import menstrualflow.ClearMenstrualFlowTagsUseCase
import onboarding7.ProfileRepository
import app.billing.StoryCache as CycleRelatedStoryService
import weight.WeightRepository

/**
 * Each call to a provider constructs a new instance. Whether one instance is shared across
 * consumers depends on how the caller caches the results.
 */
class CycleModule {

    /**
     * Needs ClearMenstrualFlowTagsUseCase, ClearForecastUseCase and
     * CycleDayTrackingUseCase, which are built by providers below. Those must resolve before this
     * one.
     */
    fun provideChangeCyclesUseCase(
        cycleRepository: CycleEntityRepository,
        trackEventUseCase: TrackEventUseCase,
        predictedCyclesService: PredictedCyclesService,
        getNextCycleUseCase: GetNextCycleUseCase,
        findCycleUseCase: FindCycleUseCase,
        cycleRelatedStoryService: CycleRelatedStoryService,
        trackCycleInfoUseCase: CycleDayTrackingUseCase,
        scheduleSyncCycleUpdateUseCase: SyncCycleUpdatesUseCase,
        clearMenstrualFlowTagsUseCase: ClearMenstrualFlowTagsUseCase,
        updateAutoLengthsUseCase: UpdateAutoLengthsUseCase,
        clearForecastUseCase: ClearForecastUseCase
    ) = ChangeCyclesUseCase(
        cycleRepository = cycleRepository,
        trackEventUseCase = trackEventUseCase,
        predictedCyclesService = predictedCyclesService,
        getNextCycleUseCase = getNextCycleUseCase,
        findCycleUseCase = findCycleUseCase,
        cycleRelatedStoryService = cycleRelatedStoryService,
        trackCycleInfoUseCase = trackCycleInfoUseCase,
        scheduleSyncCycleUpdateUseCase = scheduleSyncCycleUpdateUseCase,
        clearMenstrualFlowTagsUseCase = clearMenstrualFlowTagsUseCase,
        updateAutoLengthsUseCase = updateAutoLengthsUseCase,
        clearForecastUseCase = clearForecastUseCase
    )

    /**
     * Uses the same CycleEntityRepository and PredictedCyclesService types that ChangeCyclesUseCase
     * receives.
     */
    fun provideClearCyclesUseCase(
        cycleRepository: CycleEntityRepository,
        predictedCyclesService: PredictedCyclesService
    ) = ClearCyclesUseCase(cycleRepository, predictedCyclesService)

    /**
     * Shares FindDayOfCycleUseCase with provideTrackCycleInfoUseCase. Its result fills the
     * clearMenstrualFlowTagsUseCase parameter of provideChangeCyclesUseCase.
     */
    fun provideClearMenstrualFlowTagsUseCase(
        tagRepository: TagRepository,
        findDayOfCycleUseCase: FindDayOfCycleUseCase
    ) = ClearMenstrualFlowTagsUseCase(tagRepository, findDayOfCycleUseCase)

    /**
     * The ForecastStore is passed in under the name forecastRepository. The result fills the
     * clearForecastUseCase parameter of provideChangeCyclesUseCase.
     */
    fun provideClearForecastUseCase(
        forecastRepository: ForecastStore
    ) = ClearForecastUseCase(forecastRepository)

    /**
     * Returns a GenerateDebugDataUseCase. It depends on two providers in this module, so
     * ChangeCyclesUseCase and ClearCyclesUseCase must be resolvable first. The remaining inputs
     * are repositories and DAOs for cycles, tags, weight, notes and basal temperature, plus the
     * profile lookup.
     */
    fun provideDeleteAllDataUseCase(
        changeCyclesUseCase: ChangeCyclesUseCase,
        clearCyclesUseCase: ClearCyclesUseCase,
        cycleRepository: CycleEntityRepository,
        tagRepository: TagRepository,
        weightRepository: WeightRepository,
        getProfileUseCase: GetProfileUseCase,
        textNoteRepository: NoteDao,
        basalTemperatureRepository: BasalTemperatureDao
    ) = GenerateDebugDataUseCase(
        changeCyclesUseCase = changeCyclesUseCase,
        clearCyclesUseCase = clearCyclesUseCase,
        cycleRepository = cycleRepository,
        tagRepository = tagRepository,
        weightRepository = weightRepository,
        getProfileUseCase = getProfileUseCase,
        textNoteRepository = textNoteRepository,
        basalTemperatureRepository = basalTemperatureRepository
    )

    /**
     * Builds the CycleDayTrackingUseCase that provideChangeCyclesUseCase receives as
     * trackCycleInfoUseCase. It passes the four dependencies in positional order, so reordering
     * the arguments would change which constructor parameter each one fills.
     */
    fun provideTrackCycleInfoUseCase(
        cycleRepository: CycleEntityRepository,
        trackEventUseCase: TrackEventUseCase,
        findDayOfCycleUseCase: FindDayOfCycleUseCase,
        profileRepository: ProfileRepository
    ) = CycleDayTrackingUseCase(cycleRepository, trackEventUseCase, findDayOfCycleUseCase, profileRepository)
}
