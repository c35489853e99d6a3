package story.di

import app.content2.TrackEventUseCase
import com.gartavio.womancalendar.story.view.due.mvp.DueDateStoryPresenter
import dagger.Module
import dagger.Provides
import app.story.GetStoriesByTagsUseCase
import interactor.GetStoriesUseCase
import app.story.GetStoryUseCase
import app.story.MarkCycleRelatedStoryAsReadUseCase
import app.story.StoryListUseCase
import app.profile.interactor.GetUserUseCase
import app.billing.StoryRepository
import tracker.StoryPageTracker

@Module
class DueDateStoryModule {

    /**
     * No scope annotation, so every injection builds a new presenter. Argument order must follow
     * the DueDateStoryPresenter constructor.
     */
    @Provides
    fun provideDueDateStoryPresenter(
        trackEventUseCase: TrackEventUseCase,
        getStoryUseCase: GetStoryUseCase,
        markCycleRelatedStoryAsReadUseCase: MarkCycleRelatedStoryAsReadUseCase,
        storyPageTracker: StoryPageTracker,
        getProfileUseCase: GetUserUseCase,
    ): DueDateStoryPresenter {
        return DueDateStoryPresenter(
            trackEventUseCase,
            getStoryUseCase,
            markCycleRelatedStoryAsReadUseCase,
            storyPageTracker,
            getProfileUseCase,
        )
    }

    /**
     * Arguments are passed by position: StoryListUseCase, then GetStoriesUseCase, then
     * GetStoriesByTagsUseCase.
     */
    @Provides
    fun provideStoriesUseCase(
        getStoriesUseCase: StoryListUseCase,
        getAllStoriesUseCase: GetStoriesUseCase,
        getStoriesByUUIDsUseCase: GetStoriesByTagsUseCase
    ): GetStoryUseCase {
        return GetStoryUseCase(
            getStoriesUseCase,
            getAllStoriesUseCase,
            getStoriesByUUIDsUseCase
        )
    }

    /**
     * Also unscoped: each injection wraps the repository in a new use case.
     */
    @Provides
    fun provideMarkCycleRelatedStoryAsReadUseCase(
        storyRepository: StoryRepository
    ): MarkCycleRelatedStoryAsReadUseCase {
        return MarkCycleRelatedStoryAsReadUseCase(storyRepository)
    }
}
