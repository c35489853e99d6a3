/*
 * Holds no state; each provider builds its use case only from its parameters, so callers supply
 * every dependency. Some results feed other providers, which sets the order a caller must build
 * them in.
 */
package app.di.cycle

import app.analytics2.TagRepository
import app.billing.StoryCache
import app.common.KeyValueStore
import app.content2.TrackCycleDayUseCase
import app.content2.TrackEventUseCase
import app.cycle3.CycleEntityRepository
import app.cycle3.PredictedCyclesService
import app.cycle4.ChangeCyclesUseCase
import app.cycle4.ClearCyclesUseCase
import app.cycle4.ClearPredictedCyclesUseCase
import app.cycle4.FindCycleUseCase
import app.cycle4.FindDayOfCycleUseCase
import app.cycle4.GetNextCycleUseCase
import app.cycle4.SyncCycleUpdatesUseCase
import app.dradario.PricingGroupProvider
import app.library.ClearMenstrualFlowTagsUseCase
import app.profile.interactor.GetUserUseCase
import app.profile.interactor.RequestPriceGroupUseCase
import app.profile.interactor.UpdateUserUseCase

/**
 * The module that the cycle factories of this package call; each method builds a new use case from
 * its arguments, passed in the order of the use case's constructor.
 */
class CycleModule {

    /**
     * All nine parameter types differ, so passing them in the wrong order fails to compile rather
     * than misrouting a dependency. Several parameter names differ from their types, such as
     * cycleRelatedStoryService for a StoryCache.
     */
    fun provideChangeCyclesUseCase(
        cycleRepository: CycleEntityRepository,
        trackEventUseCase: TrackEventUseCase,
        predictedCyclesService: PredictedCyclesService,
        getNextCycleUseCase: GetNextCycleUseCase,
        findCycleUseCase: FindCycleUseCase,
        cycleRelatedStoryService: StoryCache,
        trackCycleInfoUseCase: TrackCycleDayUseCase,
        scheduleSyncCycleUpdateUseCase: SyncCycleUpdatesUseCase,
        clearMenstrualFlowTagsUseCase: ClearMenstrualFlowTagsUseCase
    ): ChangeCyclesUseCase = ChangeCyclesUseCase(
        cycleRepository,
        trackEventUseCase,
        predictedCyclesService,
        getNextCycleUseCase,
        findCycleUseCase,
        cycleRelatedStoryService,
        trackCycleInfoUseCase,
        scheduleSyncCycleUpdateUseCase,
        clearMenstrualFlowTagsUseCase
    )

    /**
     * Shares its two dependency types with provideChangeCyclesUseCase.
     */
    fun provideClearCyclesUseCase(
        cycleRepository: CycleEntityRepository,
        predictedCyclesService: PredictedCyclesService
    ): ClearCyclesUseCase = ClearCyclesUseCase(cycleRepository, predictedCyclesService)

    /**
     * Its result is an argument of provideChangeCyclesUseCase, so it must be built before that.
     */
    fun provideClearMenstrualFlowTagsUseCase(
        tagRepository: TagRepository,
        findDayOfCycleUseCase: FindDayOfCycleUseCase
    ): ClearMenstrualFlowTagsUseCase = ClearMenstrualFlowTagsUseCase(tagRepository, findDayOfCycleUseCase)

    /**
     * Named for removing, it returns a ClearPredictedCyclesUseCase that depends only on the
     * predicted cycles service.
     */
    fun provideRemovePredictedCyclesUseCase(predictedCyclesService: PredictedCyclesService): ClearPredictedCyclesUseCase =
        ClearPredictedCyclesUseCase(predictedCyclesService)

    /**
     * The profile getter and updater, price group provider and key-value store are passed straight
     * through in that order.
     */
    fun provideRequestPriceGroupUseCase(
        trackEventUseCase: TrackEventUseCase,
        getProfileUseCase: GetUserUseCase,
        saveProfileUseCase: UpdateUserUseCase,
        priceGroupService: PricingGroupProvider,
        keyValueStorage: KeyValueStore
    ): RequestPriceGroupUseCase =
        RequestPriceGroupUseCase(trackEventUseCase, getProfileUseCase, saveProfileUseCase, priceGroupService, keyValueStorage)

    /**
     * The TrackCycleDayUseCase built here is another argument of provideChangeCyclesUseCase, and
     * it shares the repository and tracker types with it.
     */
    fun provideTrackCycleInfoUseCase(
        cycleRepository: CycleEntityRepository,
        trackEventUseCase: TrackEventUseCase,
        findDayOfCycleUseCase: FindDayOfCycleUseCase
    ): TrackCycleDayUseCase = TrackCycleDayUseCase(cycleRepository, trackEventUseCase, findDayOfCycleUseCase)
}
