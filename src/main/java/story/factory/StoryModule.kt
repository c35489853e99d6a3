/*
 * Builds story objects by hand from the dependencies it is given. The GetAllStoriesUseCase made
 * here is an input for ObserveAllStoriesUseCase, which is in turn an input for
 * AllStoriesPresenter, so callers must create them in that order. The module keeps no state, and
 * each call returns a new instance.
 */
package story.factory

import session.usecase.SessionFetchAction
import app.profile.interactor.GetUserUseCase
import app.story.GetStoriesUseCase as GetAllStoriesUseCase
import app.story.ObserveAllStoriesUseCase
import analytics.TrackEventUseCase
import com.gartavio.womancalendar.story.all.mvp.AllStoriesPresenter
import app.common.KeyValueStore
import app.billing.StoryRepository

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

    /**
     * Passes its five dependencies to the constructor in the same order they are received.
     */
    fun createObserveAllStoriesUseCase(
        keyValueStorage: KeyValueStore,
        storyRepository: StoryRepository,
        getProfileUseCase: GetUserUseCase,
        getSessionUseCase: SessionFetchAction,
        getAllStoriesUseCase: GetAllStoriesUseCase,
    ): ObserveAllStoriesUseCase {
        return ObserveAllStoriesUseCase(
            keyValueStorage,
            storyRepository,
            getProfileUseCase,
            getSessionUseCase,
            getAllStoriesUseCase,
        )
    }
}
