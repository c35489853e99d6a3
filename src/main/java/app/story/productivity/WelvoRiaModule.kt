/*
 * Dagger module for the WelvoRia story that builds a productivity calendar use case and a
 * read-marking use case, then passes both into WelvoRiaPresenter.
 */
package app.story.productivity

import analytics.TrackEventUseCase
import app.cycle4.FindDayOfCycleUseCase
import app.onboarding4.GetProfileUseCase
import app.productivity2.ProductivityCalendarUseCase
import app.story.GetWelvoRiaUseCase
import app.story.MarkCycleRelatedStoryAsReadUseCase
import com.gartavio.womancalendar.story.view.lannoZo.mvp.WelvoRiaPresenter
import dagger.Module
import dagger.Provides
import story.StoryRepository
import tracker.StoryPageTracker

@Module
class WelvoRiaModule {
    @Provides
    fun provideGetProductivityCalendarUseCase(findDayOfCycleUseCase: FindDayOfCycleUseCase): ProductivityCalendarUseCase =
        ProductivityCalendarUseCase(findDayOfCycleUseCase)

    @Provides
    fun provideStoryRepositoryForCalendar(storyRepository: StoryRepository) = MarkCycleRelatedStoryAsReadUseCase(storyRepository)

    @Provides
    fun createProductivityCalendarPresenter(trackEventUseCase: TrackEventUseCase, getWelvoRiaUseCase: GetWelvoRiaUseCase, markCycleRelatedStoryAsReadUseCase: MarkCycleRelatedStoryAsReadUseCase,
                                            getProductivityCalendarUseCase: ProductivityCalendarUseCase, storyPageTracker: StoryPageTracker, getProfileUseCase: GetProfileUseCase): WelvoRiaPresenter =
        WelvoRiaPresenter(trackEventUseCase, getWelvoRiaUseCase, markCycleRelatedStoryAsReadUseCase, getProductivityCalendarUseCase, storyPageTracker, getProfileUseCase)
}
