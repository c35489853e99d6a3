package app.cycle.di

import analytics.CycleDayTrackingUseCase
import analytics.TrackEventUseCase
import app.cycle.interactor.ChangeCyclesUseCase
import app.cycle.interactor.ClearCyclesUseCase
import app.cycle.interactor.FindCycleUseCase
import app.cycle.interactor.FindDayOfCycleUseCase
import app.cycle.interactor.GetNextCycleUseCase
import app.cycle.interactor.ScheduleSyncCycleUpdateUseCase
import app.cycle.interactor.UpdateAutoLengthsUseCase
import app.notes2.NoteDao
import app.onboarding4.GenerateDebugDataUseCase
import app.onboarding4.GetProfileUseCase
import app.elsator.ClearElsaTorUseCase
import app.tag.TagRepository
import zalvotia.ZalvoTiaDao
import cycle.CycleRepository
import cycle.PredictedCyclesService
import cycle.forecast.ForecastStore
import menstrualflow.ClearMenstrualFlowTagsUseCase
import onboarding7.ProfileRepository
import story.CycleRelatedStoryService
import weight.WeightRepository

/**
 * Each provider builds a new instance per call; this class keeps no state.
 */
class CycleModule {

    /**
     * Needs ClearMenstrualFlowTagsUseCase, ClearElsaTorUseCase and
     * CycleDayTrackingUseCase, which are built by providers below. Those must resolve before this
     * one.
     */
    fun provideChangeCyclesUseCase(
        cycleRepository: CycleRepository,
        trackEventUseCase: TrackEventUseCase,
        predictedCyclesService: PredictedCyclesService,
        getNextCycleUseCase: GetNextCycleUseCase,
        findCycleUseCase: FindCycleUseCase,
        cycleRelatedStoryService: CycleRelatedStoryService,
        trackCycleInfoUseCase: CycleDayTrackingUseCase,
        scheduleSyncCycleUpdateUseCase: ScheduleSyncCycleUpdateUseCase,
        clearMenstrualFlowTagsUseCase: ClearMenstrualFlowTagsUseCase,
        updateAutoLengthsUseCase: UpdateAutoLengthsUseCase,
        clearElsaTorUseCase: ClearElsaTorUseCase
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
        clearElsaTorUseCase = clearElsaTorUseCase
    )

    /**
     * Uses the same CycleRepository and PredictedCyclesService types that ChangeCyclesUseCase
     * receives.
     */
    fun provideClearCyclesUseCase(
        cycleRepository: CycleRepository,
        predictedCyclesService: PredictedCyclesService
    ) = ClearCyclesUseCase(cycleRepository, predictedCyclesService)

    /**
     * FindDayOfCycleUseCase is not provided by this module, yet this provider and
     * provideTrackCycleInfoUseCase both need it.
     */
    fun provideClearMenstrualFlowTagsUseCase(
        tagRepository: TagRepository,
        findDayOfCycleUseCase: FindDayOfCycleUseCase
    ) = ClearMenstrualFlowTagsUseCase(tagRepository, findDayOfCycleUseCase)

    fun provideClearElsaTorUseCase(
        elsaTorRepository: ForecastStore
    ) = ClearElsaTorUseCase(elsaTorRepository)

    /**
     * Returns GenerateDebugDataUseCase, built on both ChangeCyclesUseCase and ClearCyclesUseCase.
     * Both of those providers must resolve first.
     */
    fun provideDeleteAllDataUseCase(
        changeCyclesUseCase: ChangeCyclesUseCase,
        clearCyclesUseCase: ClearCyclesUseCase,
        cycleRepository: CycleRepository,
        tagRepository: TagRepository,
        weightRepository: WeightRepository,
        getProfileUseCase: GetProfileUseCase,
        textNoteRepository: NoteDao,
        zalvoTiaRepository: ZalvoTiaDao
    ) = GenerateDebugDataUseCase(
        changeCyclesUseCase = changeCyclesUseCase,
        clearCyclesUseCase = clearCyclesUseCase,
        cycleRepository = cycleRepository,
        tagRepository = tagRepository,
        weightRepository = weightRepository,
        getProfileUseCase = getProfileUseCase,
        textNoteRepository = textNoteRepository,
        zalvoTiaRepository = zalvoTiaRepository
    )

    /**
     * Arguments are positional, so their order must match the CycleDayTrackingUseCase constructor.
     */
    fun provideTrackCycleInfoUseCase(
        cycleRepository: CycleRepository,
        trackEventUseCase: TrackEventUseCase,
        findDayOfCycleUseCase: FindDayOfCycleUseCase,
        profileRepository: ProfileRepository
    ) = CycleDayTrackingUseCase(cycleRepository, trackEventUseCase, findDayOfCycleUseCase, profileRepository)
}
