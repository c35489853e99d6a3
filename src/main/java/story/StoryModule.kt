/*
 * Dagger module that wires the story chain. GetStoriesUseCase is built from StoryRepository, and
 * ObserveAllStoriesUseCase takes that use case plus key-value storage, the repository, a profile
 * use case and a session action. AllStoriesPresenter takes the observe use case plus event
 * tracking. No provider is scoped, so each injection builds fresh instances up the chain.
 */
package story

import com.gartavio.womancalendar.story.all.mvp.AllStoriesPresenter
import app.common.KeyValueStore
import dagger.Module
import dagger.Provides
import app.profile.interactor.GetUserUseCase
import app.billing.StoryRepository
import session.usecase.SessionFetchAction
import app.story.GetStoriesUseCase
import app.story.ObserveAllStoriesUseCase
import analytics.TrackEventUseCase

@Module
class StoryModule {

    @Provides
    fun provideAllStoriesPresenter(
        trackEventUseCase: TrackEventUseCase,
        observeAllStoriesUseCase: ObserveAllStoriesUseCase
    ): AllStoriesPresenter {
        // Named arguments bind each dependency by parameter name, so reordering the constructor
        // parameters cannot swap them silently.
        return AllStoriesPresenter(
            trackEventUseCase = trackEventUseCase,
            observeAllStoriesUseCase = observeAllStoriesUseCase
        )
    }

    @Provides
    fun provideObserveAllStoriesUseCase(
        keyValueStorage: KeyValueStore,
        storyRepository: StoryRepository,
        getProfileUseCase: GetUserUseCase,
        getSessionUseCase: SessionFetchAction,
        getAllStoriesUseCase: GetStoriesUseCase
    ): ObserveAllStoriesUseCase {
        // Dagger supplies getAllStoriesUseCase from provideGetAllStoriesUseCase below, so this
        // provider depends on that one.
        return ObserveAllStoriesUseCase(
            keyValueStorage = keyValueStorage,
            storyRepository = storyRepository,
            getProfileUseCase = getProfileUseCase,
            getSessionUseCase = getSessionUseCase,
            getAllStoriesUseCase = getAllStoriesUseCase
        )
    }

    @Provides
    fun provideGetAllStoriesUseCase(
        storyRepository: StoryRepository
    ): GetStoriesUseCase {
        return GetStoriesUseCase(
            storyRepository = storyRepository
        )
    }
}
