/*
 * Builds the story use cases and the due-date story presenter by passing injected dependencies
 * straight into constructors; the module holds no state of its own.
 */
package story.di

import analytics.TrackEventUseCase
import app.onboarding4.GetProfileUseCase
import app.story.StoryListUseCase as FetchStoriesUseCase2
import app.story.GetStoriesUseCase as GetAllStoriesUseCase
import app.story.GetStoriesByUUIDsUseCase
import app.story.GetStoryUseCase
import app.story.MarkCycleRelatedStoryAsReadUseCase
import story.StoryRepository
import tracker.StoryPageTracker
import com.gartavio.womancalendar.story.view.due.mvp.DueDateStoryPresenter

class StoryModule {

    /**
     * Through import aliases, getStoriesUseCase is a StoryListUseCase and getAllStoriesUseCase is
     * a GetStoriesUseCase; the constructor takes them by position, so their order matters.
     */
    fun provideStoryRepository(
        getStoriesUseCase: FetchStoriesUseCase2,
        getAllStoriesUseCase: GetAllStoriesUseCase,
        getStoriesByUUIDsUseCase: GetStoriesByUUIDsUseCase
    ): GetStoryUseCase {
        return GetStoryUseCase(getStoriesUseCase, getAllStoriesUseCase, getStoriesByUUIDsUseCase)
    }

    fun createDueDateStoryPresenter(
        trackEventUseCase: TrackEventUseCase,
        getStoryUseCase: GetStoryUseCase,
        markCycleRelatedStoryAsReadUseCase: MarkCycleRelatedStoryAsReadUseCase,
        storyPageTracker: StoryPageTracker,
        getProfileUseCase: GetProfileUseCase
    ): DueDateStoryPresenter {
        // Each call returns a new presenter, with arguments passed in their declared order.
        return DueDateStoryPresenter(
            trackEventUseCase,
            getStoryUseCase,
            markCycleRelatedStoryAsReadUseCase,
            storyPageTracker,
            getProfileUseCase
        )
    }

    /**
     * Each call creates a new use case around the given repository.
     */
    fun provideMarkStoryAsReadUseCase(storyRepository: StoryRepository): MarkCycleRelatedStoryAsReadUseCase {
        return MarkCycleRelatedStoryAsReadUseCase(storyRepository)
    }
}
