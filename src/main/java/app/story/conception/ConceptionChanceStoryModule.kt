/*
 * Dagger module for the conception chance story that builds its presenter and the use cases the
 * presenter uses to read stories and mark them as read.
 */
package app.story.conception

import analytics.TrackEventUseCase
import app.onboarding4.GetProfileUseCase
import app.story.StoryListUseCase as FetchStoriesUseCase
import app.story.GetStoriesUseCase as GetAllStoriesUseCase
import app.story.GetStoriesByUUIDsUseCase
import app.story.GetStoryUseCase
import app.story.MarkCycleRelatedStoryAsReadUseCase
import app.ui.utils.LocaleStrings
import com.gartavio.womancalendar.story.view.conception.mvp.ConceptionChanceStoryPresenter
import dagger.Module
import dagger.Provides
import story.StoryRepository
import tracker.StoryPageTracker

@Module
class ConceptionChanceStoryModule {
    @Provides
    fun createConceptionChancePresenter(trackEventUseCase: TrackEventUseCase, getStoryUseCase: GetStoryUseCase, markCycleRelatedStoryAsReadUseCase: MarkCycleRelatedStoryAsReadUseCase, storyPageTracker: StoryPageTracker,
                                        getProfileUseCase: GetProfileUseCase): ConceptionChanceStoryPresenter =
        ConceptionChanceStoryPresenter(trackEventUseCase, getStoryUseCase, markCycleRelatedStoryAsReadUseCase, storyPageTracker, getProfileUseCase)

    @Provides
    fun provideGetStoryUseCase(getStoriesUseCase: FetchStoriesUseCase, getAllStoriesUseCase: GetAllStoriesUseCase, getStoriesByUUIDsUseCase: GetStoriesByUUIDsUseCase) = GetStoryUseCase(getStoriesUseCase, getAllStoriesUseCase, getStoriesByUUIDsUseCase)

    /**
     * WelvoRiaModule provides the same type, so Dagger rejects the duplicate
     * binding if both modules are in one component.
     */
    @Provides
    fun provideStoryRepositoryMarkRead(storyRepository: StoryRepository): MarkCycleRelatedStoryAsReadUseCase = MarkCycleRelatedStoryAsReadUseCase(storyRepository)

    @Provides
    fun provideSharedScope() = LocaleStrings.getStrings()
}
