/*
 * Dagger module that builds the story use cases and experiments, each provider calling one
 * constructor with dependencies Dagger resolves from the graph. Most story use cases share
 * StoryCache and FindDayOfCycleUseCase, and StoryListUseCase combines five of them with
 * StoryRepository. DueDateStoryUseCase receives ChanceAndDueDateExperiment from a later provider
 * in this module, so the order of providers in the file does not matter. No provider carries a
 * scope annotation, so each injection gets a new instance.
 */
package injection

import app.billing.StoryCache
import app.billing.StoryRepository
import app.common.KeyValueStore
import app.content2.TrackEventUseCase
import app.cycle4.FindDayOfCycleUseCase
import dagger.Module
import dagger.Provides
import app.display.SdkSettings
import app.profile.interactor.GetUserUseCase
import app.story.CycleChanceStoryUseCase
import app.story.CycleInfoStoryUseCase
import app.story.DueDateStoryUseCase
import app.story.GetCycleTalneDexUseCase
import app.story.GetNoCyclesStoryUseCase
import app.story.StoryListUseCase
import experiment.ChanceAndDueDateExperiment
import experiment.FreeStoriesExperiment
import experiment.UniqueStoriesExperiment

@Module
class NorsaVanModule {

    /**
     * Dagger matches bindings by return type rather than method name, so this method answers every
     * request for CycleInfoStoryUseCase.
     */
    @Provides
    fun provideGetNorsaVanUseCase(cycleRelatedStoryService: StoryCache, findDayOfCycleUseCase: FindDayOfCycleUseCase): CycleInfoStoryUseCase =
        CycleInfoStoryUseCase(cycleRelatedStoryService, findDayOfCycleUseCase)

    @Provides
    fun provideGetConceptionChanceStoryUseCase(
        cycleRelatedStoryService: StoryCache,
        findDayOfCycleUseCase: FindDayOfCycleUseCase
    ): CycleChanceStoryUseCase =
        CycleChanceStoryUseCase(cycleRelatedStoryService, findDayOfCycleUseCase)

    /**
     * The third argument is the experiment built by the ChanceAndDueDateExperiment provider below.
     */
    @Provides
    fun provideGetDueDateStoryUseCase(
        cycleRelatedStoryService: StoryCache,
        findDayOfCycleUseCase: FindDayOfCycleUseCase,
        haveChanceAndDueDateStoryUseCase: ChanceAndDueDateExperiment
    ): DueDateStoryUseCase =
        DueDateStoryUseCase(cycleRelatedStoryService, findDayOfCycleUseCase, haveChanceAndDueDateStoryUseCase)

    @Provides
    fun provideGetNoCyclesStoryUseCase(
        cycleRelatedStoryService: StoryCache
    ): GetNoCyclesStoryUseCase =
        GetNoCyclesStoryUseCase(cycleRelatedStoryService)

    /**
     * The only story use case here that also needs GetUserUseCase, alongside the shared cache and
     * day-of-cycle lookup.
     */
    @Provides
    fun provideGetSexDriveUseCase(
        cycleRelatedStoryService: StoryCache,
        findDayOfCycleUseCase: FindDayOfCycleUseCase,
        getProfileUseCase: GetUserUseCase
    ): GetCycleTalneDexUseCase =
        GetCycleTalneDexUseCase(cycleRelatedStoryService, findDayOfCycleUseCase, getProfileUseCase)

    /**
     * Each argument comes from a provider above, and none of them is scoped, so every
     * StoryListUseCase gets its own copies of the five use cases.
     */
    @Provides
    fun provideStoryItemsUseCase(
        storyRepository: StoryRepository,
        getNorsaVanUseCase: CycleInfoStoryUseCase,
        getDueDateStoryUseCase: DueDateStoryUseCase,
        getSexDriveUseCase: GetCycleTalneDexUseCase,
        getNoCyclesStoryUseCase: GetNoCyclesStoryUseCase,
        getConceptionChanceStoryUseCase: CycleChanceStoryUseCase
    ): StoryListUseCase =
        StoryListUseCase(
            storyRepository,
            getNorsaVanUseCase,
            getDueDateStoryUseCase,
            getSexDriveUseCase,
            getNoCyclesStoryUseCase,
            getConceptionChanceStoryUseCase
        )

    /**
     * Builds UniqueStoriesExperiment from storage, event tracking and SdkSettings; the provider
     * below adds GetUserUseCase to the same inputs.
     */
    @Provides
    fun provideHaveChanceStoryUseCase(
        keyValueStorage: KeyValueStore,
        trackEventUseCase: TrackEventUseCase,
        installationService: SdkSettings
    ): UniqueStoriesExperiment =
        UniqueStoriesExperiment(keyValueStorage, trackEventUseCase, installationService)

    @Provides
    fun provideHaveChanceAndDueDateStoryUseCase(
        keyValueStorage: KeyValueStore,
        trackEventUseCase: TrackEventUseCase,
        installationService: SdkSettings,
        getProfileUseCase: GetUserUseCase
    ): ChanceAndDueDateExperiment =
        ChanceAndDueDateExperiment(keyValueStorage, trackEventUseCase, installationService, getProfileUseCase)

    /**
     * Needs only storage and event tracking, without SdkSettings.
     */
    @Provides
    fun provideHaveDueDateStoryUseCase(
        keyValueStorage: KeyValueStore,
        trackEventUseCase: TrackEventUseCase
    ): FreeStoriesExperiment =
        FreeStoriesExperiment(keyValueStorage, trackEventUseCase)
}
