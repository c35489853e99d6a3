/*
 * Dagger module that builds the story list presenter and the use cases feeding it.
 * GetDynamicStoryParamsUseCase feeds ObserveStoriesUseCase, which together with the other provided
 * use cases feeds StoryListPresenter. None of the methods carry a scope annotation, so Dagger
 * builds a new instance for each request. Several parameters use fully qualified types that share
 * simple names with imports but come from other packages. Dagger binds by exact type, so each of
 * these needs its own binding elsewhere in the graph.
 */
package ce0

import app.story.GetDynamicStoryParamsUseCase
import app.story.GetStoriesUseCase
import app.story.ObserveStoriesUseCase
import story.StoryRepository
import app.story.StoryUpdateUseCase
import app.story.ObserveStoryListUseCase as SubscribeToStoriesChangesUseCase
import app.notes.interactor.GetAllNotesForDayUseCase
import app.notes2.NoteDao
import app.analytics2.TagRepository
import app.cycle4.FindDayOfCycleUseCase
import app.onboarding4.GetDaysSinceProfileDateAction
import app.session2.GetSession
import app.onboarding4.GetProfileUseCase
import sale.CurrentSaleVisibilityUseCase as CurrentSaleUseCase
import analytics.TrackEventUseCase
import storage.Storage
import zalvotia.BasalTemperatureDao
import com.gartavio.womancalendar.story.list.mvp.StoryListPresenter
import app.cycle3.CycleEntityRepository
import dagger.Module
import dagger.Provides
import weight.WeightRepository

@Module
class StoryListModule {
    /**
     * Arguments are passed positionally and must follow StoryListPresenter's constructor order.
     * Here trackEventUseCase is the imported analytics.TrackEventUseCase.
     */
    @Provides
    fun providePresenter(
        trackEventUseCase: TrackEventUseCase,
        observeStoriesUseCase: ObserveStoriesUseCase,
        getAllNotesForDayUseCase: GetAllNotesForDayUseCase,
        invalidateStoriesUseCase: StoryUpdateUseCase,
        subscribeToStoriesChangesUseCase: SubscribeToStoriesChangesUseCase,
    ): StoryListPresenter {
        return StoryListPresenter(
            trackEventUseCase,
            observeStoriesUseCase,
            getAllNotesForDayUseCase,
            invalidateStoriesUseCase,
            subscribeToStoriesChangesUseCase
        )
    }

    /**
     * These are different types from the presenter's: trackEventUseCase is
     * app.content2.TrackEventUseCase and storyRepository is app.billing.StoryRepository.
     */
    @Provides
    fun provideObserveStoriesUseCase(
        keyValueStorage: app.common.KeyValueStore,
        storyRepository: app.billing.StoryRepository,
        getSessionUseCase: session.usecase.SessionFetchAction,
        getStoriesUseCase: app.story.StoryListUseCase,
        trackEventUseCase: app.content2.TrackEventUseCase,
        getDynamicStoryParamsUseCase: GetDynamicStoryParamsUseCase,
    ): ObserveStoriesUseCase {
        return ObserveStoriesUseCase(
            keyValueStorage,
            storyRepository,
            getSessionUseCase,
            getStoriesUseCase,
            trackEventUseCase,
            getDynamicStoryParamsUseCase
        )
    }

    /**
     * This binding uses the imported story.StoryRepository, not the app.billing one used by the
     * other providers.
     */
    @Provides
    fun provideInvalidateStoriesUseCase(storyRepository: StoryRepository): StoryUpdateUseCase {
        return StoryUpdateUseCase(storyRepository)
    }

    /**
     * weightRepository is app.payments.WeightRepository, not the imported weight.WeightRepository.
     */
    @Provides
    fun provideGetAllNotesForDayUseCase(
        tagRepository: app.analytics2.TagRepository,
        weightRepository: app.payments.WeightRepository,
        textNoteRepository: app.notifications.TextNoteRepository,
        basalTemperatureRepository: app.deeplinks.BasalTemperatureRepository,
    ): GetAllNotesForDayUseCase {
        return GetAllNotesForDayUseCase(
            tagRepository,
            weightRepository,
            textNoteRepository,
            basalTemperatureRepository
        )
    }

    /**
     * The alias SubscribeToStoriesChangesUseCase refers to ObserveStoryListUseCase, built from the
     * app.billing repository.
     */
    @Provides
    fun provideSubscribeToStoriesChangesUseCase(storyRepository: app.billing.StoryRepository): SubscribeToStoriesChangesUseCase {
        return SubscribeToStoriesChangesUseCase(storyRepository)
    }

    /**
     * Eleven dependencies are passed positionally in constructor order, five of them experiment
     * types. getProfileUseCase is app.profile.interactor.GetUserUseCase, not the imported
     * GetProfileUseCase.
     */
    @Provides
    fun provideGetDynamicStoryParamsUseCase(
        tagRepository: app.analytics2.TagRepository,
        cycleRepository: CycleEntityRepository,
        getProfileUseCase: app.profile.interactor.GetUserUseCase,
        getActiveSaleUseCase: CurrentSaleUseCase,
        findDayOfCycleUseCase: FindDayOfCycleUseCase,
        haveGoodDayForStoryUseCase: experiment.StoryGoodDayExperiment,
        haveChanceAndDueDateStoryUseCase: experiment.ChanceAndDueDateExperiment,
        have5Of35UniqueStoriesUseCase: experiment.UniqueStoriesExperiment,
        haveFreeStoriesUseCase: experiment.FreeStoriesExperiment,
        haveDayZeroMainScreenConceptionAndGoodDayForStoriesUseCase: experiment.DayZeroExperiment,
        getDaysSinceOnBoardingCompletedUseCase: app.profile.interactor.GetDaysSinceProfileUseCase,
    ): GetDynamicStoryParamsUseCase {
        return GetDynamicStoryParamsUseCase(
            tagRepository,
            cycleRepository,
            getProfileUseCase,
            getActiveSaleUseCase,
            findDayOfCycleUseCase,
            haveGoodDayForStoryUseCase,
            haveChanceAndDueDateStoryUseCase,
            have5Of35UniqueStoriesUseCase,
            haveFreeStoriesUseCase,
            haveDayZeroMainScreenConceptionAndGoodDayForStoriesUseCase,
            getDaysSinceOnBoardingCompletedUseCase
        )
    }
}
