/*
 * A Dagger module for the sex drive story screen. It assembles GetStoryUseCase from three story
 * queries, builds the cycle-related read marker from the story repository, and builds the
 * presenter from those two plus event tracking, page tracking and the profile use case. The import
 * aliases rename app.story.StoryListUseCase and GetStoriesUseCase, so the parameter types read
 * differently from their declared names.
 */
package di.sexdrive

import analytics.TrackEventUseCase
import app.onboarding4.GetProfileUseCase
import app.story.StoryListUseCase as FetchStoriesUseCase2
import app.story.GetStoriesUseCase as GetAllStoriesUseCase
import app.story.GetStoriesByUUIDsUseCase
import app.story.GetStoryUseCase
import app.story.MarkCycleRelatedStoryAsReadUseCase
import com.gartavio.womancalendar.story.view.sexDrive.mvp.SexDrivePresenter
import dagger.Module
import dagger.Provides
import story.StoryRepository
import tracker.StoryPageTracker

@Module
class SexDriveModule {

    /**
     * Builds GetStoryUseCase exactly as StoryViewModule does.
     */
    @Provides
    fun provideGetStoryUseCase(
        getStoriesUseCase: FetchStoriesUseCase2,
        getAllStoriesUseCase: GetAllStoriesUseCase,
        getStoriesByUUIDsUseCase: GetStoriesByUUIDsUseCase,
        ): GetStoryUseCase {
        // Arguments are positional: the aliased StoryListUseCase goes first and the aliased
        // GetStoriesUseCase second.
        return GetStoryUseCase(
            getStoriesUseCase,
            getAllStoriesUseCase,
            getStoriesByUUIDsUseCase
        )
    }

    /**
     * This screen marks stories read through the cycle-related use case, not
     * MarkStoryAsReadUseCase.
     */
    @Provides
    fun provideMarkCycleRelatedStoryAsReadUseCase(
        storyRepository: StoryRepository,
    ): MarkCycleRelatedStoryAsReadUseCase {
        // The method has no scope, so a new marker is built for each request.
        return MarkCycleRelatedStoryAsReadUseCase(storyRepository)
    }

    /**
     * Takes no milestone handler, unlike ContentStoryPresenter; argument order follows the
     * presenter's constructor.
     */
    @Provides
    fun provideSexDrivePresenter(
        trackEventUseCase: TrackEventUseCase,
        getStoryUseCase: GetStoryUseCase,
        markCycleRelatedStoryAsReadUseCase: MarkCycleRelatedStoryAsReadUseCase,
        storyPageTracker: StoryPageTracker,
        getProfileUseCase: GetProfileUseCase,
    ): SexDrivePresenter {
        return SexDrivePresenter(
            trackEventUseCase,
            getStoryUseCase,
            markCycleRelatedStoryAsReadUseCase,
            storyPageTracker,
            getProfileUseCase
        )
    }
}
