package story.factory

import app.session2.GetSession
import app.onboarding4.GetProfileUseCase
import app.story.GetStoriesUseCase as GetAllStoriesUseCase
import app.story.ObserveAllStoriesUseCase
import analytics.TrackEventUseCase
import com.gartavio.womancalendar.story.all.mvp.AllStoriesPresenter
import storage.Storage
import app.billing.StoryRepository

/**
 * Each method builds a new object from the dependencies passed in. Nothing is cached, so repeated
 * calls return separate instances.
 */
class StoryModule {

    fun createAllStoriesPresenter(
        trackEventUseCase: TrackEventUseCase,
        observeAllStoriesUseCase: ObserveAllStoriesUseCase,
    ): AllStoriesPresenter {
        return AllStoriesPresenter(trackEventUseCase, observeAllStoriesUseCase)
    }

    fun createGetAllStoriesUseCase(storyRepository: StoryRepository): GetAllStoriesUseCase {
        return GetAllStoriesUseCase(storyRepository)
    }

    fun createObserveAllStoriesUseCase(
        keyValueStorage: Storage,
        storyRepository: StoryRepository,
        getProfileUseCase: GetProfileUseCase,
        getSessionUseCase: GetSession,
        getAllStoriesUseCase: GetAllStoriesUseCase,
    ): ObserveAllStoriesUseCase {
        // Arguments are passed by position, so this order must match the ObserveAllStoriesUseCase
        // constructor's parameter order.
        return ObserveAllStoriesUseCase(
            keyValueStorage,
            storyRepository,
            getProfileUseCase,
            getSessionUseCase,
            getAllStoriesUseCase,
        )
    }
}
