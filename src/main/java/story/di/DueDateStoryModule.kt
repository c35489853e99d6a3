/*
 * A Dagger module that builds the due date story presenter and the use cases it needs, passing
 * each provider's parameters straight into constructors.
 */
package story.di

import analytics.TrackEventUseCase
import com.gartavio.womancalendar.story.view.due.mvp.DueDateStoryPresenter
import dagger.Module
import dagger.Provides
import app.story.GetStoriesByUUIDsUseCase
import app.story.GetStoriesUseCase
import app.story.GetStoryUseCase
import app.story.MarkCycleRelatedStoryAsReadUseCase
import app.story.StoryListUseCase
import app.onboarding4.GetProfileUseCase
import story.StoryRepository
import tracker.StoryPageTracker

@Module
class DueDateStoryModule {

    @Provides
    fun provideDueDateStoryPresenter(
        trackEventUseCase: TrackEventUseCase,
        getStoryUseCase: GetStoryUseCase,
        markCycleRelatedStoryAsReadUseCase: MarkCycleRelatedStoryAsReadUseCase,
        storyPageTracker: StoryPageTracker,
        getProfileUseCase: GetProfileUseCase,
    ): DueDateStoryPresenter {
        // Constructor arguments are positional, so this order must match DueDateStoryPresenter's
        // parameter list.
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
     * GetStoriesByUUIDsUseCase.
     */
    @Provides
    fun provideStoriesUseCase(
        getStoriesUseCase: StoryListUseCase,
        getAllStoriesUseCase: GetStoriesUseCase,
        getStoriesByUUIDsUseCase: GetStoriesByUUIDsUseCase
    ): GetStoryUseCase {
        // Dagger matches parameters by type, so getStoriesUseCase receives a StoryListUseCase and
        // getAllStoriesUseCase a GetStoriesUseCase, whatever their names suggest.
        return GetStoryUseCase(
            getStoriesUseCase,
            getAllStoriesUseCase,
            getStoriesByUUIDsUseCase
        )
    }

    /**
     * Like the other providers here it has no scope annotation, so every injection gets a new
     * MarkCycleRelatedStoryAsReadUseCase.
     */
    @Provides
    fun provideMarkCycleRelatedStoryAsReadUseCase(
        storyRepository: StoryRepository
    ): MarkCycleRelatedStoryAsReadUseCase {
        return MarkCycleRelatedStoryAsReadUseCase(storyRepository)
    }
}
