/*
 * Dagger module that builds the promoted story list presenter from the app component. The track
 * event and subscription service provisions are each wrapped in a new use case, and the profile
 * use case is passed on as is.
 */
package promotedstoryinjection

import app.di2.AppComponent
import com.gartavio.womancalendar.story.list.promo.mvp.PromotedStoryListPresenter
import dagger.Module
import dagger.Provides
import eventusecase.TrackEventUseCase
import storyusecase.GetPromotedStoriesUseCase

/**
 * The promoted story list's presenter, from the app component's provisions.
 */
@Module
class PromotedStoryListViewModule {

    /**
     * Unscoped, so every injection gets a new presenter with new wrappers.
     */
    @Provides
    fun providePresenter(appComponent: AppComponent): PromotedStoryListPresenter =
        PromotedStoryListPresenter(
            TrackEventUseCase(appComponent.getTrackEventUseCase()),
            appComponent.getGetProfileUseCase(),
            GetPromotedStoriesUseCase(appComponent.getSubscriptionService())
        )
}
