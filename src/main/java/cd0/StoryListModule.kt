/*
 * Plain factory methods that assemble the story list presenter and the use cases beneath it.
 * Repositories and experiments go into GetDynamicStoryParamsUseCase. That result goes into
 * ObserveStoriesUseCase, which joins the notes, update, badge and symptoms use cases in
 * StoryListPresenter. The class carries no Dagger annotations and holds no state, so each call
 * builds new objects and callers must pass each result into the next factory themselves.
 */
package cd0

import app.analytics2.TagRepository
import app.billing.StoryRepository
import app.common.KeyValueStore
import app.content2.TrackEventUseCase
import app.cycle3.CycleEntityRepository
import app.cycle4.FindDayOfCycleUseCase
import app.deeplinks.BasalTemperatureRepository
import app.display.SdkSettings
import app.feature.DayInfoAllLoggedSymptomsUseCase
import app.notes.interactor.GetAllNotesForDayUseCase
import app.notifications.TextNoteRepository
import app.payments.WeightRepository
import app.profile.interactor.GetDaysSinceProfileUseCase
import app.profile.interactor.GetUserUseCase
import app.story.GetDynamicStoryParamsUseCase
import app.story.IsPersonalBadgeStoryAvailableUseCase
import app.story.ObserveStoriesUseCase
import app.story.ObserveStoryListUseCase
import app.story.StoryListUseCase
import app.story.UpdateStoryUseCase
import com.gartavio.womancalendar.story.list.mvp.StoryListPresenter
import experiment.ChanceAndDueDateExperiment
import experiment.DayZeroExperiment
import experiment.FreeStoriesExperiment
import experiment.StoryGoodDayExperiment
import experiment.UniqueStoriesExperiment
import sale.CurrentSaleVisibilityUseCase
import session.usecase.SessionFetchAction

class StoryListModule {

    /**
     * Arguments reach the constructor in the order they are declared. Parameter names differ from
     * their types, for example invalidateStoriesUseCase is an UpdateStoryUseCase, so wire by type.
     */
    fun providePresenter(
        trackEventUseCase: TrackEventUseCase,
        observeStoriesUseCase: ObserveStoriesUseCase,
        getAllNotesForDayUseCase: GetAllNotesForDayUseCase,
        invalidateStoriesUseCase: UpdateStoryUseCase,
        isPersonalBadgeStoryAvailableUseCase: IsPersonalBadgeStoryAvailableUseCase,
        subscribeToStoriesChangesUseCase: ObserveStoryListUseCase,
        isDayInfoAllLoggedSymptomsAvailableUseCase: DayInfoAllLoggedSymptomsUseCase
    ) = StoryListPresenter(
        trackEventUseCase,
        observeStoriesUseCase,
        getAllNotesForDayUseCase,
        invalidateStoriesUseCase,
        isPersonalBadgeStoryAvailableUseCase,
        subscribeToStoriesChangesUseCase,
        isDayInfoAllLoggedSymptomsAvailableUseCase
    )

    /**
     * The four repositories go to the constructor positionally, in the order declared here.
     */
    fun provideGetAllNotesForDayUseCase(
        tagRepository: TagRepository,
        weightRepository: WeightRepository,
        textNoteRepository: TextNoteRepository,
        basalTemperatureRepository: BasalTemperatureRepository
    ) = GetAllNotesForDayUseCase(
        tagRepository,
        weightRepository,
        textNoteRepository,
        basalTemperatureRepository
    )

    /**
     * Takes the same StoryRepository type as provideObserveStoriesUseCase and
     * provideSubscribeToStoriesChangesUseCase; whether they share one instance depends on what the
     * caller passes.
     */
    fun provideInvalidateStoriesUseCase(storyRepository: StoryRepository) =
        UpdateStoryUseCase(storyRepository)

    /**
     * Takes the same three inputs, in the same order, as
     * provideIsDayInfoAllLoggedSymptomsAvailableUseCase.
     */
    fun provideIsPersonalBadgeStoryAvailableUseCase(
        keyValueStorage: KeyValueStore,
        trackEventUseCase: TrackEventUseCase,
        installationService: SdkSettings
    ) =
        IsPersonalBadgeStoryAvailableUseCase(keyValueStorage, trackEventUseCase, installationService)

    fun provideIsDayInfoAllLoggedSymptomsAvailableUseCase(
        keyValueStorage: KeyValueStore,
        trackEventUseCase: TrackEventUseCase,
        installationService: SdkSettings
    ) =
        DayInfoAllLoggedSymptomsUseCase(keyValueStorage, trackEventUseCase, installationService)

    /**
     * Needs no dependencies; each call returns a new StoryGoodDayExperiment.
     */
    fun provideHaveGoodDayForStoryUseCase() =
        StoryGoodDayExperiment()

    /**
     * All eleven inputs are passed positionally. Of the experiment types here, only
     * StoryGoodDayExperiment and DayZeroExperiment have factories in this class, so callers must
     * supply the other three.
     */
    fun provideGetDynamicStoryParamsUseCase(
        tagRepository: TagRepository,
        cycleRepository: CycleEntityRepository,
        getProfileUseCase: GetUserUseCase,
        getActiveSaleUseCase: CurrentSaleVisibilityUseCase,
        findDayOfCycleUseCase: FindDayOfCycleUseCase,
        haveGoodDayForStoryUseCase: StoryGoodDayExperiment,
        haveChanceAndDueDateStoryUseCase: ChanceAndDueDateExperiment,
        have5Of35UniqueStoriesUseCase: UniqueStoriesExperiment,
        haveFreeStoriesUseCase: FreeStoriesExperiment,
        haveDayZeroMainScreenConceptionAndGoodDayForStoriesUseCase: DayZeroExperiment,
        getDaysSinceOnBoardingCompletedUseCase: GetDaysSinceProfileUseCase
    ) = GetDynamicStoryParamsUseCase(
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

    /**
     * Takes the result of provideGetDynamicStoryParamsUseCase, and its own result is what
     * providePresenter receives as observeStoriesUseCase.
     */
    fun provideObserveStoriesUseCase(
        keyValueStorage: KeyValueStore,
        storyRepository: StoryRepository,
        getSessionUseCase: SessionFetchAction,
        getStoriesUseCase: StoryListUseCase,
        trackEventUseCase: TrackEventUseCase,
        getDynamicStoryParamsUseCase: GetDynamicStoryParamsUseCase
    ) = ObserveStoriesUseCase(
        keyValueStorage,
        storyRepository,
        getSessionUseCase,
        getStoriesUseCase,
        trackEventUseCase,
        getDynamicStoryParamsUseCase
    )

    /**
     * Only needs the story repository; providePresenter receives its result as
     * subscribeToStoriesChangesUseCase.
     */
    fun provideSubscribeToStoriesChangesUseCase(storyRepository: StoryRepository) =
        ObserveStoryListUseCase(storyRepository)

    /**
     * Its result feeds provideGetDynamicStoryParamsUseCase. Unlike the badge and symptoms
     * factories, it also needs GetUserUseCase as a fourth argument.
     */
    fun provideHaveDayZeroMainScreenConceptionAndGoodDayForStoriesUseCase(
        keyValueStorage: KeyValueStore,
        trackEventUseCase: TrackEventUseCase,
        installationService: SdkSettings,
        getProfileUseCase: GetUserUseCase
    ) = DayZeroExperiment(
        keyValueStorage,
        trackEventUseCase,
        installationService,
        getProfileUseCase
    )
}
