/*
 * Supplies Dagger bindings for the story viewer screen, which builds StoryViewerPresenter from a
 * GetViewerStoriesUseCase and a StoryPageTracker. The viewer use case combines four story sources.
 * The UUID path is built in layers: a GetStoriesByTagsUseCase over StoryRepository feeds
 * FetchStoriesByUuidUseCase, which also needs a KeyValueStore and a SessionFetchAction, and that
 * in turn feeds GetStoriesByUuidUseCase. No method carries a scope annotation, so Dagger calls
 * each one again for every injection.
 */
package app.di.factory5

import app.billing.StoryRepository
import app.common.KeyValueStore
import app.story.FetchStoriesByUuidUseCase
import app.story.GetStoriesByTagsUseCase
import app.story.GetStoriesByUuidUseCase
import app.story.GetStoriesUseCase
import app.story.GetViewerStoriesUseCase
import app.story.GetWelvoRiaUseCase
import app.story.StoryListUseCase
import tracker.StoryPageTracker
import com.gartavio.womancalendar.story.view.viewer.mvp.StoryViewerPresenter
import dagger.Module
import dagger.Provides
import session.usecase.SessionFetchAction

@Module
class StoryViewerModule {

    @Provides
    fun provideStoryViewerPresenter(
        getViewerStoriesUseCase: GetViewerStoriesUseCase,
        storyPageTracker: StoryPageTracker
    ): StoryViewerPresenter =
        StoryViewerPresenter(getViewerStoriesUseCase, storyPageTracker)

    /**
     * Arguments are passed positionally, so this order must match the GetViewerStoriesUseCase
     * constructor; StoryListUseCase and GetWelvoRiaUseCase have to be bound outside this module.
     */
    @Provides
    fun provideGetViewerStoriesUseCase(
        getStoriesUseCase: StoryListUseCase,
        getAllStoriesUseCase: GetStoriesUseCase,
        getSelectedStoriesUseCase: GetStoriesByUuidUseCase,
        getWelvoRiaUseCase: GetWelvoRiaUseCase
    ): GetViewerStoriesUseCase =
        GetViewerStoriesUseCase(getStoriesUseCase, getAllStoriesUseCase, getSelectedStoriesUseCase, getWelvoRiaUseCase)

    /**
     * Unscoped, so each presenter built here gets its own StoryPageTracker instance.
     */
    @Provides
    fun provideStoryPageTracker() = StoryPageTracker()

    @Provides
    fun provideGetStoriesUseCase(storyRepository: StoryRepository) = GetStoriesUseCase(storyRepository)

    @Provides
    fun provideGetSelectedStoriesUseCase(
        fetchStoriesByUUIDUseCase: FetchStoriesByUuidUseCase
    ) = GetStoriesByUuidUseCase(fetchStoriesByUUIDUseCase)

    /**
     * The last parameter's name does not match its type: it is a GetStoriesByTagsUseCase, supplied
     * by the provider below.
     */
    @Provides
    fun provideFetchStoriesByUUIDUseCase(
        keyValueStorage: KeyValueStore,
        storyRepository: StoryRepository,
        getSessionUseCase: SessionFetchAction,
        getStoriesByUUIDUseCase: GetStoriesByTagsUseCase
    ) = FetchStoriesByUuidUseCase(keyValueStorage, storyRepository, getSessionUseCase, getStoriesByUUIDUseCase)

    @Provides
    fun provideGetStoriesByUUIDsUseCase(storyRepository: StoryRepository) =
        GetStoriesByTagsUseCase(storyRepository)
}
