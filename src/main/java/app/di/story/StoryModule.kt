/*
 * Supplies Dagger bindings for rendering content stories: a ContentStoryPresenter and a
 * ContainerViewFactory<StoryItem> that turns story items into views. Every view factory that needs
 * a Context takes the "themed" one, which is the Application wrapped with Theme_AppCompat, so
 * views built through it resolve AppCompat attributes without an Activity. Text rendering goes
 * through Markwon with an HTML plugin that registers ColorStyleTagHandler. The bullet and numbered
 * factories each wrap a TextContainerViewFactory.
 */
package app.di.story

import android.app.Application
import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper
import analytics.TrackEventUseCase
import app.onboarding4.GetProfileUseCase
import app.story.GetStoriesByTagsUseCase
import app.story.GetStoriesUseCase
import app.story.GetStoryUseCase
import app.story.MarkStoryAsReadUseCase
import app.story.StoryListUseCase
import tracker.StoryPageTracker
import app.story.ui.AppContainerViewFactory
import app.story.ui.BulletContainerViewFactory
import app.story.ui.StoryContainerViewFactory as CompositeContainerViewFactory
import app.story.ui.NumberedContainerViewFactory
import app.story.ui.SpacerContainerViewFactory
import app.story.ui.TextContainerViewFactory
import com.gartavio.womancalendar.story.view.content.mvp.ContentStoryPresenter
import dagger.Module
import dagger.Provides
import milestone.StoriesMilestoneHandler
import io.noties.markwon.Markwon
import io.noties.markwon.html.HtmlPlugin
import ru.evtatia.sdk.auth.R
import story.content.ColorStyleTagHandler
import story.StoryRepository
import story.content.ContainerViewFactory
import app.content.StoryItem
import javax.inject.Named

@Module
class StoryModule {

    /**
     * Unscoped, so this runs again for every injection, and each TextContainerViewFactory gets its
     * own Markwon built on the themed context.
     */
    @Provides
    fun provideMarkwon(@Named("themed") context: Context): Markwon {
        return Markwon
            .builder(context)
            .usePlugin(HtmlPlugin.create { plugin: HtmlPlugin? -> registerMarkwonPlugin(plugin!!) })
            .build()
    }

    private fun registerMarkwonPlugin(plugin: HtmlPlugin) {
        plugin.addHandler(ColorStyleTagHandler())
    }

    @Provides
    @Named("themed")
    fun provideThemedContext(context: Application): Context =
        ContextThemeWrapper(context, R.style.Theme_AppCompat)

    /**
     * TrackEventUseCase here is the analytics package type, not the app.content2 one that the
     * settings and self-care modules inject.
     */
    @Provides
    fun provideStoryPresenter(
        getStoryUseCase: GetStoryUseCase,
        markStoryAsReadUseCase: MarkStoryAsReadUseCase,
        trackEventUseCase: TrackEventUseCase,
        storyPageTracker: StoryPageTracker,
        getProfileUseCase: GetProfileUseCase,
        updateMilestoneStoriesUseCase: StoriesMilestoneHandler
    ): ContentStoryPresenter =
        ContentStoryPresenter(getStoryUseCase, markStoryAsReadUseCase, trackEventUseCase, storyPageTracker, getProfileUseCase, updateMilestoneStoriesUseCase)

    @Provides
    fun provideGetStoriesUseCase(getStoriesUseCase: StoryListUseCase, getAllStoriesUseCase: GetStoriesUseCase, getStoriesByUUIDsUseCase: GetStoriesByTagsUseCase) =
        GetStoryUseCase(getStoriesUseCase, getAllStoriesUseCase, getStoriesByUUIDsUseCase)

    @Provides
    fun provideMarkStoryAsReadUseCase(storyRepository: StoryRepository) =
        MarkStoryAsReadUseCase(storyRepository)

    /**
     * StoryContainerViewFactory is imported under the alias CompositeContainerViewFactory. Because
     * nothing is scoped, building one composite creates three TextContainerViewFactory instances
     * (direct, inside bullet and inside numbered), each with its own Markwon.
     */
    @Provides
    fun provideContainerFactory(
        appContainerFactory: AppContainerViewFactory,
        bulletContainerFactory: BulletContainerViewFactory,
        numberedContainerFactory: NumberedContainerViewFactory,
        spacerContainerFactory: SpacerContainerViewFactory,
        textContainerFactory: TextContainerViewFactory
    ): ContainerViewFactory<StoryItem> = CompositeContainerViewFactory(
        appContainerFactory,
        bulletContainerFactory,
        numberedContainerFactory,
        spacerContainerFactory,
        textContainerFactory
    )

    @Provides
    fun provideAppContainerFactory(@Named("themed") context: Context) = AppContainerViewFactory(context)

    @Provides
    fun provideBulletContainerFactory(textContainerFactory: TextContainerViewFactory) =
        BulletContainerViewFactory(textContainerFactory)

    @Provides
    fun provideNumberedContainerFactory(textContainerFactory: TextContainerViewFactory) =
        NumberedContainerViewFactory(textContainerFactory)

    @Provides
    fun provideSpacerContainerFactory(@Named("themed") context: Context) = SpacerContainerViewFactory(context)

    @Provides
    fun provideTextContainerFactory(@Named("themed") context: Context, markwon: Markwon) =
        TextContainerViewFactory(context, markwon)
}
