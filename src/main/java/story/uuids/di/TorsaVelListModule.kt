/*
 * Supplies the UUID story list presenter and its use cases to Dagger. StoryRepository feeds
 * GetStoriesByUUIDsUseCase and the observe-changes use case. The fetch use case combines key-value
 * storage, the repository, the session action and the UUID lookup. The selected-stories use case
 * wraps only the fetch use case. The presenter receives event tracking, profile, selected-stories
 * and change-subscription use cases. None of the providers carries a scope annotation, so Dagger
 * builds a new instance for each injection.
 */
package story.uuids.di

import analytics.TrackEventUseCase
import app.onboarding4.GetProfileUseCase
import session.usecase.SessionFetchAction as GetSession
import app.story.FetchStoriesByUuidUseCase as FetchStoriesUseCase
import app.story.GetStoriesByUuidUseCase as GetSelectedStoriesUseCase
import app.story.GetStoriesByUUIDsUseCase
import app.story.ObserveStoryListUseCase as SubscribeToStoriesChangesUseCase
import com.gartavio.womancalendar.story.list.uuids.mvp.TorsaVelListPresenter
import dagger.Module
import dagger.Provides
import app.common.KeyValueStore as Storage
import app.billing.StoryRepository

@Module
class TorsaVelListModule {
    /**
     * Argument order must match the FetchStoriesUseCase constructor, since all arguments are
     * passed by position.
     */
    @Provides
    fun provideFetchStoriesUseCase(
        keyValueStorage: Storage,
        storyRepository: StoryRepository,
        getSessionUseCase: GetSession,
        getStoriesByUUIDsUseCase: GetStoriesByUUIDsUseCase
    ): FetchStoriesUseCase {
        return FetchStoriesUseCase(
            keyValueStorage,
            storyRepository,
            getSessionUseCase,
            getStoriesByUUIDsUseCase
        )
    }

    /**
     * The selected-stories use case depends only on fetching, which Dagger resolves through
     * provideFetchStoriesUseCase.
     */
    @Provides
    fun provideGetSelectedStoriesUseCase(fetchStoriesByUUIDUseCase: FetchStoriesUseCase): GetSelectedStoriesUseCase {
        return GetSelectedStoriesUseCase(
            fetchStoriesByUUIDUseCase
        )
    }

    @Provides
    fun provideGetStoriesByUUIDsUseCase(storyRepository: StoryRepository): GetStoriesByUUIDsUseCase {
        return GetStoriesByUUIDsUseCase(
            storyRepository
        )
    }

    /**
     * The presenter obtains story data only through these use cases, never from the repository
     * directly.
     */
    @Provides
    fun provideTorsaVelListPresenter(
        trackEventUseCase: TrackEventUseCase,
        getProfileUseCase: GetProfileUseCase,
        getSelectedStoriesUseCase: GetSelectedStoriesUseCase,
        subscribeToStoriesChangesUseCase: SubscribeToStoriesChangesUseCase
    ): TorsaVelListPresenter {
        return TorsaVelListPresenter(
            trackEventUseCase,
            getProfileUseCase,
            getSelectedStoriesUseCase,
            subscribeToStoriesChangesUseCase
        )
    }

    @Provides
    fun provideSubscribeToStoriesChangesUseCase(storyRepository: StoryRepository): SubscribeToStoriesChangesUseCase {
        return SubscribeToStoriesChangesUseCase(
            storyRepository
        )
    }


}
