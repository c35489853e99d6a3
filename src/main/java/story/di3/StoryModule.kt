/*
 * A Dagger module that wires the story screens. It supplies a themed context, the container view
 * factories, a Markwon instance with a custom HTML tag handler, and the story use cases and
 * presenter. The view-building bindings take the @Named("themed") context rather than the raw
 * Application, so they see Theme_AppCompat. No provider carries a scope annotation, so Dagger
 * builds a new instance for every injection.
 */
package story.di3

import android.app.Application
import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper
import analytics.TrackEventUseCase
import story.StoryRepository
import app.content.StoryItem
import app.onboarding4.GetProfileUseCase
import app.story.GetStoriesByTagsUseCase
import app.story.GetStoriesUseCase
import app.story.GetStoryUseCase
import app.story.MarkCycleRelatedStoryAsReadUseCase
import app.story.StoryListUseCase
import app.story.item.StoryItemMapper
import app.story.ui.AppContainerViewFactory
import app.story.ui.BulletContainerViewFactory
import app.story.ui.NumberedContainerViewFactory
import app.story.ui.SpacerContainerViewFactory
import app.story.ui.TextContainerViewFactory
import com.gartavio.womancalendar.story.view.noCycles.mvp.NoCyclesStoryPresenter
import dagger.Module
import dagger.Provides
import ru.evtatia.sdk.auth.R
import story.content.ColorStyleTagHandler
import story.content.ContainerViewFactory
import app.story.view.StoryProvider as LocalStoryMapper
import io.noties.markwon.Markwon
import io.noties.markwon.html.HtmlPlugin
import tracker.StoryPageTracker
import javax.inject.Named

@Module
class StoryModule {

    /**
     * Called from the HtmlPlugin.create configuration block in provideMarkwon, so each Markwon
     * built here handles the tags that ColorStyleTagHandler covers.
     */
    private fun registerPlugin(plugin: HtmlPlugin) {
        plugin.addHandler(ColorStyleTagHandler())
    }

    @Provides
    fun provideAppContainerFactory(
        @Named("themed") context: Context
    ): AppContainerViewFactory {
        return AppContainerViewFactory(context)
    }
    @Provides
    fun provideBulletContainerFactory(
        textContainerFactory: TextContainerViewFactory
    ): BulletContainerViewFactory {
        return BulletContainerViewFactory(textContainerFactory)
    }
    @Provides
    @Named("themed")
    fun provideThemedContext(
        context: Application
    ): Context {
        return ContextThemeWrapper(context, R.style.Theme_AppCompat)
    }
    /**
     * Combines the five per-type factories into one ContainerViewFactory<StoryItem>; the bullet
     * and numbered factories it receives each also hold the text factory.
     */
    @Provides
    fun provideStoryRenderer(
        appContainerFactory: AppContainerViewFactory,
        bulletContainerFactory: BulletContainerViewFactory,
        numberedContainerFactory: NumberedContainerViewFactory,
        spacerContainerFactory: SpacerContainerViewFactory,
        textContainerFactory: TextContainerViewFactory
    ): ContainerViewFactory<StoryItem> {
        return app.story.ui.StoryContainerViewFactory(
            appContainerFactory,
            bulletContainerFactory,
            numberedContainerFactory,
            spacerContainerFactory,
            textContainerFactory
        )
    }
    /**
     * Dagger resolves each argument by its type, not its parameter name, and the three are passed
     * on in the order declared.
     */
    @Provides
    fun provideGetStoryUseCase(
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
    @Provides
    fun provideMarkCycleRelatedStoryAsReadUseCase(
        storyRepository: StoryRepository
    ): MarkCycleRelatedStoryAsReadUseCase {
        return MarkCycleRelatedStoryAsReadUseCase(storyRepository)
    }
    /**
     * Its only consumer in this module is provideTextContainerFactory, so the custom tag handling
     * reaches story text through that factory.
     */
    @Provides
    fun provideMarkwon(
        @Named("themed") context: Context
    ): Markwon {
        return Markwon.builder(context)
            .usePlugin(
                HtmlPlugin.create { plugin -> registerPlugin(plugin) }
            )
            .build()
    }
    /**
     * Bound as StoryItemMapper, so injection sites request that type; the concrete class is
     * app.story.view.StoryProvider, imported under the alias LocalStoryMapper.
     */
    @Provides
    fun provideLocalStoryMapper(
        @Named("themed") context: Context
    ): StoryItemMapper {
        return LocalStoryMapper(context)
    }
    /**
     * The localStoryMapper parameter is storymapper.LocalStoryMapper, a different type from the
     * import alias, so provideLocalStoryMapper does not satisfy it.
     */
    @Provides
    fun provideNoCyclesStoryPresenter(
        localStoryMapper: storymapper.LocalStoryMapper,
        trackEventUseCase: TrackEventUseCase,
        getStoryUseCase: GetStoryUseCase,
        markCycleRelatedStoryAsReadUseCase: MarkCycleRelatedStoryAsReadUseCase,
        storyPageTracker: StoryPageTracker,
        getProfileUseCase: GetProfileUseCase
    ): NoCyclesStoryPresenter {
        return NoCyclesStoryPresenter(
            localStoryMapper,
            trackEventUseCase,
            getStoryUseCase,
            markCycleRelatedStoryAsReadUseCase,
            storyPageTracker,
            getProfileUseCase
        )
    }
    @Provides
    fun provideNumberedContainerFactory(
        textContainerFactory: TextContainerViewFactory
    ): NumberedContainerViewFactory {
        return NumberedContainerViewFactory(textContainerFactory)
    }

    @Provides
    fun provideSpacerContainerFactory(
        @Named("themed") context: Context
    ): SpacerContainerViewFactory {
        return SpacerContainerViewFactory(context)
    }

    /**
     * Pairs the themed context with the Markwon built above; the bullet and numbered factories
     * build on this one.
     */
    @Provides
    fun provideTextContainerFactory(
        @Named("themed") context: Context,
        markwon: Markwon
    ): TextContainerViewFactory {
        return TextContainerViewFactory(context, markwon)
    }
}
