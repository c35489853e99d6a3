/*
 * Builds the story viewer's objects by hand: each provider passes named arguments to a
 * constructor, so every call returns a new instance. Several types here are import aliases, so
 * names refer to the alias and not the class: GetAllStoriesUseCase is app.story.GetStoriesUseCase,
 * while GetStoriesUseCase is StoryListUseCase. The providers must run in dependency order: the
 * repository feeds GetStoriesByUUIDUseCase, then FetchStoriesUseCase, then
 * GetSelectedStoriesUseCase, then GetViewerStoriesUseCase, and finally StoryViewerPresenter
 * together with a StoryPageTracker.
 */
package app.di.story2

import com.gartavio.womancalendar.story.view.viewer.mvp.StoryViewerPresenter
import app.common.KeyValueStore
import session.usecase.SessionFetchAction
import app.billing.StoryRepository
import app.story.FetchStoriesByUuidUseCase as FetchStoriesUseCase
import app.story.GetStoriesUseCase as GetAllStoriesUseCase
import app.story.GetWelvoRiaUseCase
import app.story.GetStoriesByUuidUseCase as GetSelectedStoriesUseCase
import app.story.GetStoriesByUUIDsUseCase as GetStoriesByUUIDUseCase
import app.story.StoryListUseCase as GetStoriesUseCase
import app.story.GetViewerStoriesUseCase
import tracker.StoryPageTracker

class StoryModule {

    /**
     * Needs a GetStoriesByUUIDUseCase, so provideGetStoriesByUUIDUseCase has to run first; the
     * result is a FetchStoriesByUuidUseCase under its alias.
     */
    fun provideFetchStoriesByUUIDUseCase(
        keyValueStorage: KeyValueStore,
        storyRepository: StoryRepository,
        getSessionUseCase: SessionFetchAction,
        getStoriesByUUIDUseCase: GetStoriesByUUIDUseCase
    ): FetchStoriesUseCase {
        return FetchStoriesUseCase(
            keyValueStorage = keyValueStorage,
            storyRepository = storyRepository,
            getSessionUseCase = getSessionUseCase,
            getStoriesByUUIDsUseCase = getStoriesByUUIDUseCase,
        )
    }

    fun provideGetAllStoriesUseCase(storyRepository: StoryRepository): GetAllStoriesUseCase {
        return GetAllStoriesUseCase(storyRepository = storyRepository)
    }

    fun provideGetSelectedStoriesUseCase(fetchStoriesByUUIDUseCase: FetchStoriesUseCase): GetSelectedStoriesUseCase {
        return GetSelectedStoriesUseCase(fetchStoriesByUUIDUseCase = fetchStoriesByUUIDUseCase)
    }

    fun provideGetStoriesByUUIDUseCase(storyRepository: StoryRepository): GetStoriesByUUIDUseCase {
        return GetStoriesByUUIDUseCase(storyRepository = storyRepository)
    }

    /**
     * Combines four story sources. Because of the aliases, getStoriesUseCase is a StoryListUseCase
     * and getAllStoriesUseCase is an app.story.GetStoriesUseCase.
     */
    fun provideGetViewerStoriesUseCase(
        getStoriesUseCase: GetStoriesUseCase,
        getAllStoriesUseCase: GetAllStoriesUseCase,
        getSelectedStoriesUseCase: GetSelectedStoriesUseCase,
        getWelvoRiaUseCase: GetWelvoRiaUseCase
    ): GetViewerStoriesUseCase {
        return GetViewerStoriesUseCase(
            getStoriesUseCase = getStoriesUseCase,
            getAllStoriesUseCase = getAllStoriesUseCase,
            getSelectedStoriesUseCase = getSelectedStoriesUseCase,
            getWelvoRiaUseCase = getWelvoRiaUseCase,
        )
    }

    fun provideStoryViewerPresenter(
        getViewerStoriesUseCase: GetViewerStoriesUseCase,
        storyPageTracker: StoryPageTracker
    ): StoryViewerPresenter {
        return StoryViewerPresenter(
            getViewerStoriesUseCase = getViewerStoriesUseCase,
            storyPageTracker = storyPageTracker
        )
    }

    /**
     * Returns a new tracker on each call, so a caller that wants one shared tracker must keep the
     * instance.
     */
    fun provideStoryPageTracker(): StoryPageTracker {
        return StoryPageTracker()
    }
}
