/*
 * Builds the use cases behind the sex-drive story page and then its presenter. GetStoryUseCase
 * combines three story sources. It is passed into createSexDrivePresenter together with
 * MarkCycleRelatedStoryAsReadUseCase, which is built from the StoryRepository, and with the
 * tracking, page-tracker and profile use cases. Each call returns a new instance.
 */
package app.story.sexdrive

import story.StoryRepository
import analytics.TrackEventUseCase
import app.onboarding4.GetProfileUseCase
import app.story.GetStoriesByTagsUseCase
import app.story.GetStoriesUseCase
import app.story.GetStoryUseCase
import app.story.MarkCycleRelatedStoryAsReadUseCase
import app.story.StoryListUseCase
import tracker.StoryPageTracker
import com.gartavio.womancalendar.story.view.sexDrive.mvp.SexDrivePresenter

class SexDriveModule {

    /**
     * The argument names do not match their types; they reach GetStoryUseCase in this order:
     * StoryListUseCase, GetStoriesUseCase, GetStoriesByTagsUseCase.
     */
    fun provideGetStoryUseCase(
        getStoriesUseCase: StoryListUseCase,
        getAllStoriesUseCase: GetStoriesUseCase,
        getStoriesByUUIDsUseCase: GetStoriesByTagsUseCase
    ) = GetStoryUseCase(
        getStoriesUseCase,
        getAllStoriesUseCase,
        getStoriesByUUIDsUseCase
    )

    fun provideMarkCycleRelatedStoryAsReadUseCase(storyRepository: StoryRepository) =
        MarkCycleRelatedStoryAsReadUseCase(storyRepository)

    fun createSexDrivePresenter(
        trackEventUseCase: TrackEventUseCase,
        getStoryUseCase: GetStoryUseCase,
        markCycleRelatedStoryAsReadUseCase: MarkCycleRelatedStoryAsReadUseCase,
        storyPageTracker: StoryPageTracker,
        getProfileUseCase: GetProfileUseCase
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
