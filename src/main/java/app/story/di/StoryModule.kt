/*
 * Dagger module that wires the story screen. It provides a themed context, a Markwon instance
 * built on it, and the per-element container factories combined into one ContainerFactory for
 * StoryElement. It also provides the story use cases and the NoCyclesStoryPresenter. Every factory
 * here takes the themed context rather than the bare Application, so whatever it builds resolves
 * AppCompat theme attributes. No provider carries a scope annotation, so Dagger runs the provider
 * again for each injection request.
 */
package app.story.di

import android.app.Application
import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper
import io.noties.markwon.Markwon
import analytics.TrackEventUseCase
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.story.view.noCycles.mvp.NoCyclesStoryPresenter
import talnedex.mapper.NoCyclesStoryMapper
import app.story.GetStoriesUseCase as GetAllStoriesUseCase
import app.story.GetStoriesByUUIDsUseCase
import app.story.GetStoryUseCase
import app.story.StoryListUseCase as FetchStoriesUseCase2
import app.story.MarkCycleRelatedStoryAsReadUseCase
import story.StoryRepository
import storycontent.StoryElement
import story.content.spans.ContainerFactory
import app.ui.container.AppContainerViewFactory
import app.ui.container.BulletContainerViewFactory
import app.ui.container.ContainerViewFactory
import app.ui.container.NumberedContainerViewFactory
import app.ui.container.SpacerContainerViewFactory
import app.ui.container.TextContainerViewFactory
import tracker.StoryPageTracker
import app.onboarding4.GetProfileUseCase
import storymapper.LocalStoryMapper
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class StoryModule {

    @Provides
    @Named("themed")
    fun provideContext(context: Application): Context {
        // Wrapping the Application overlays Theme_AppCompat on it.
        return ContextThemeWrapper(context, R.style.Theme_AppCompat)
    }

    @Provides
    fun provideMarkwon(@Named("themed") context: Context): Markwon {
        return Markwon.create(context)
    }

    @Provides
    fun provideAppContainerFactory(@Named("themed") context: Context): AppContainerViewFactory {
        return AppContainerViewFactory(context)
    }

    @Provides
    fun provideSpacerContainerFactory(@Named("themed") context: Context): SpacerContainerViewFactory {
        return SpacerContainerViewFactory(context)
    }

    @Provides
    fun provideTextContainerFactory(@Named("themed") context: Context, markwon: Markwon): TextContainerViewFactory {
        return TextContainerViewFactory(context, markwon)
    }

    /**
     * The bullet and numbered factories both build on a TextContainerViewFactory. Because that
     * binding is unscoped, each of them gets its own instance.
     */
    @Provides
    fun provideBulletContainerFactory(
        textContainerFactory: TextContainerViewFactory
    ): BulletContainerViewFactory {
        return BulletContainerViewFactory(textContainerFactory)
    }

    @Provides
    fun provideNumberedContainerFactory(
        textContainerFactory: TextContainerViewFactory
    ): NumberedContainerViewFactory {
        return NumberedContainerViewFactory(textContainerFactory)
    }

    @Provides
    fun provideStoryRenderer(
        appContainerFactory: AppContainerViewFactory,
        bulletContainerFactory: BulletContainerViewFactory,
        numberedContainerFactory: NumberedContainerViewFactory,
        spacerContainerFactory: SpacerContainerViewFactory,
        textContainerFactory: TextContainerViewFactory
    ): ContainerFactory<StoryElement> {
        // The five per-kind factories are exposed only as ContainerFactory<StoryElement>, so
        // consumers inject the interface type and not ContainerViewFactory.
        return ContainerViewFactory(
            appContainerFactory,
            bulletContainerFactory,
            numberedContainerFactory,
            spacerContainerFactory,
            textContainerFactory
        )
    }

    /**
     * Because of the import aliases, the parameter named getStoriesUseCase receives
     * app.story.StoryListUseCase, and getAllStoriesUseCase receives app.story.GetStoriesUseCase.
     */
    @Provides
    fun provideGetStoryUseCase(
        getStoriesUseCase: FetchStoriesUseCase2,
        getAllStoriesUseCase: GetAllStoriesUseCase,
        getStoriesByUUIDsUseCase: GetStoriesByUUIDsUseCase
    ): GetStoryUseCase {
        return GetStoryUseCase(
            getStoriesUseCase,
            getAllStoriesUseCase,
            getStoriesByUUIDsUseCase
        )
    }

    @Provides
    fun provideMarkCycleRelatedStoryAsReadUseCase(
        storyRepository: StoryRepository
    ): MarkCycleRelatedStoryAsReadUseCase {
        return MarkCycleRelatedStoryAsReadUseCase(storyRepository)
    }

    @Provides
    fun provideLocalStoryMapper(@Named("themed") context: Context): LocalStoryMapper {
        // Injections of LocalStoryMapper that resolve through this binding get
        // NoCyclesStoryMapper, built with the themed context.
        return NoCyclesStoryMapper(context)
    }

    @Provides
    fun provideNoCyclesStoryPresenter(
        localStoryMapper: LocalStoryMapper,
        trackEventUseCase: TrackEventUseCase,
        getStoryUseCase: GetStoryUseCase,
        markCycleRelatedStoryAsReadUseCase: MarkCycleRelatedStoryAsReadUseCase,
        storyPageTracker: StoryPageTracker,
        getProfileUseCase: GetProfileUseCase
    ): NoCyclesStoryPresenter {
        // The presenter gets all six dependencies only through this provider, so a new constructor
        // parameter must also be added here.
        return NoCyclesStoryPresenter(
            localStoryMapper,
            trackEventUseCase,
            getStoryUseCase,
            markCycleRelatedStoryAsReadUseCase,
            storyPageTracker,
            getProfileUseCase
        )
    }
}
