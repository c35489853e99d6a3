/*
 * Dagger bindings for the story viewer. A themed Context feeds Markwon and the view factories that
 * render story content, and the story use cases feed ContentStoryPresenter. The text factory,
 * built from the themed context and Markwon, is reused by the numbered and bullet factories, and
 * all five factories are combined into one ContainerFactory<StoryElement>. The methods carry no
 * scope annotation, so Dagger calls them anew for each injection rather than sharing one instance.
 */
package di.storyview

import android.app.Application
import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper
import app.onboarding4.GetProfileUseCase
import app.story.StoryListUseCase as FetchStoriesUseCase2
import app.story.GetStoriesUseCase as GetAllStoriesUseCase
import app.story.GetStoriesByUUIDsUseCase
import app.story.GetStoryUseCase
import app.story.MarkStoryAsReadUseCase
import app.ui.container.AppContainerViewFactory
import app.ui.container.BulletContainerViewFactory
import app.ui.container.ContainerViewFactory
import app.ui.container.NumberedContainerViewFactory
import app.ui.container.SpacerContainerViewFactory
import app.ui.container.TextContainerViewFactory
import analytics.TrackEventUseCase
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.story.view.content.mvp.ContentStoryPresenter
import dagger.Module
import dagger.Provides
import io.noties.markwon.Markwon
import milestone.StoriesMilestoneHandler
import story.StoryRepository
import storycontent.StoryElement
import story.content.spans.ContainerFactory
import tracker.StoryPageTracker
import javax.inject.Named

@Module
class StoryViewModule {

    /**
     * The themed qualifier keeps this wrapper apart from any plain Context binding, so every
     * consumer below must ask for it by that name.
     */
    @Provides
    @Named("themed")
    fun provideContext(context: Application): Context {
        // Wrapping the Application gives views inflated with this context the attributes of
        // Theme_AppCompat instead of the application's own theme.
        return ContextThemeWrapper(context, R.style.Theme_AppCompat)
    }

    @Provides
    fun provideMarkwon(@Named("themed") context: Context): Markwon {
        return Markwon.create(context)
    }

    @Provides
    fun provideSpacerContainerFactory(@Named("themed") context: Context): SpacerContainerViewFactory {
        return SpacerContainerViewFactory(context)
    }

    @Provides
    fun provideTextContainerFactory(@Named("themed") context: Context, markwon: Markwon): TextContainerViewFactory {
        return TextContainerViewFactory(context, markwon)
    }

    @Provides
    fun provideAppContainerFactory(@Named("themed") context: Context): AppContainerViewFactory {
        return AppContainerViewFactory(context)
    }

    /**
     * The numbered and bullet factories each receive a text factory, so changes to how
     * TextContainerViewFactory is built reach both.
     */
    @Provides
    fun provideNumberedContainerFactory(textContainerFactory: TextContainerViewFactory): NumberedContainerViewFactory {
        return NumberedContainerViewFactory(textContainerFactory)
    }

    @Provides
    fun provideBulletContainerFactory(textContainerFactory: TextContainerViewFactory): BulletContainerViewFactory {
        return BulletContainerViewFactory(textContainerFactory)
    }

    @Provides
    fun provideContainerRenderer(
        appContainerFactory: AppContainerViewFactory,
        bulletContainerFactory: BulletContainerViewFactory,
        numberedContainerFactory: NumberedContainerViewFactory,
        spacerContainerFactory: SpacerContainerViewFactory,
        textContainerFactory: TextContainerViewFactory,
    ): ContainerFactory<StoryElement> {
        // The combined factory is bound only as ContainerFactory<StoryElement>, so consumers
        // cannot reach the concrete ContainerViewFactory through injection.
        return ContainerViewFactory(
            appContainerFactory,
            bulletContainerFactory,
            numberedContainerFactory,
            spacerContainerFactory,
            textContainerFactory
        )
    }

    /**
     * Built the same way as in SexDriveModule; keep the two in step if GetStoryUseCase's
     * inputs change.
     */
    @Provides
    fun provideGetStoryUseCase(
        getStoriesUseCase: FetchStoriesUseCase2,
        getAllStoriesUseCase: GetAllStoriesUseCase,
        getStoriesByUUIDsUseCase: GetStoriesByUUIDsUseCase,
    ): GetStoryUseCase {
        return GetStoryUseCase(
            getStoriesUseCase,
            getAllStoriesUseCase,
            getStoriesByUUIDsUseCase,
        )
    }

    @Provides
    fun provideMarkStoryAsReadUseCase(
        storyRepository: StoryRepository,
    ): MarkStoryAsReadUseCase {
        // This StoryRepository is the story package's, distinct from the billing one used by
        // FeatureModule.
        return MarkStoryAsReadUseCase(storyRepository)
    }

    @Provides
    fun provideContentStoryPresenter(
        getStoryUseCase: GetStoryUseCase,
        markStoryAsReadUseCase: MarkStoryAsReadUseCase,
        trackEventUseCase: TrackEventUseCase,
        storyPageTracker: StoryPageTracker,
        getProfileUseCase: GetProfileUseCase,
        updateMilestoneStoriesUseCase: StoriesMilestoneHandler
    ): ContentStoryPresenter {
        // The milestone handler arrives under the updateMilestoneStoriesUseCase name and is passed
        // last, matching the presenter's sixth parameter.
        return ContentStoryPresenter(
            getStoryUseCase,
            markStoryAsReadUseCase,
            trackEventUseCase,
            storyPageTracker,
            getProfileUseCase,
            updateMilestoneStoriesUseCase
        )
    }
}
