/*
 * Dagger module that builds the TorsaVelListPresenter and the story use cases it needs. The chain
 * runs from StoryRepository to GetStoriesByUuidUseCase, then FetchStoriesByUuidUseCase, then
 * GetSelectedStoriesUseCase. The presenter receives that last one together with
 * ObserveStoryListUseCase and the tracking and profile use cases. No method carries a scope, so
 * every injection builds fresh instances.
 */
package torsavel

import app.billing.StoryRepository
import app.common.KeyValueStore as KeyValueStorage
import analytics.TrackEventUseCase
import app.onboarding4.GetProfileUseCase as GetUserUseCase
import app.story.FetchStoriesByUuidUseCase
import app.story.GetStoriesByUuidUseCase as GetSelectedStoriesUseCase
import app.story.GetStoriesByUUIDsUseCase as GetStoriesByUuidUseCase
import app.story.ObserveStoryListUseCase
import com.gartavio.womancalendar.story.list.uuids.mvp.TorsaVelListPresenter
import dagger.Module
import dagger.Provides
import session.usecase.SessionFetchAction

@Module
class TorsaVelListModule {

    /**
     * The arguments are positional and must follow the order of TorsaVelListPresenter's
     * constructor.
     */
    @Provides
    fun provideTorsaVelListPresenter(
        trackEventUseCase: TrackEventUseCase,
        getProfileUseCase: GetUserUseCase,
        getSelectedStoriesUseCase: GetSelectedStoriesUseCase,
        subscribeToStoriesChangesUseCase: ObserveStoryListUseCase
    ): TorsaVelListPresenter = TorsaVelListPresenter(
        trackEventUseCase,
        getProfileUseCase,
        getSelectedStoriesUseCase,
        subscribeToStoriesChangesUseCase
    )

    /**
     * Here GetStoriesByUuidUseCase is an import alias for app.story.GetStoriesByUUIDsUseCase,
     * while GetSelectedStoriesUseCase aliases app.story.GetStoriesByUuidUseCase; the two similar
     * names are different classes.
     */
    @Provides
    fun provideGetStoriesByUUIDsUseCase(
        storyRepository: StoryRepository
    ): GetStoriesByUuidUseCase = GetStoriesByUuidUseCase(
        storyRepository
    )

    @Provides
    fun provideFetchStoriesByUUIDUseCase(
        keyValueStorage: KeyValueStorage,
        storyRepository: StoryRepository,
        getSessionUseCase: SessionFetchAction,
        getStoriesByUUIDsUseCase: GetStoriesByUuidUseCase
    ): FetchStoriesByUuidUseCase = FetchStoriesByUuidUseCase(
        keyValueStorage,
        storyRepository,
        getSessionUseCase,
        getStoriesByUUIDsUseCase
    )

    @Provides
    fun provideGetSelectedStoriesUseCase(
        fetchStoriesByUUIDUseCase: FetchStoriesByUuidUseCase
    ): GetSelectedStoriesUseCase = GetSelectedStoriesUseCase(
        fetchStoriesByUUIDUseCase
    )

    /**
     * Observation reads the same StoryRepository binding as the fetch chain.
     */
    @Provides
    fun provideSubscribeToStoriesChangesUseCase(
        storyRepository: StoryRepository
    ): ObserveStoryListUseCase = ObserveStoryListUseCase(
        storyRepository
    )

}
