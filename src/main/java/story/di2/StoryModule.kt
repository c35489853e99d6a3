/*
 * Dagger module that wires the story rendering graph. An Application context is wrapped in an
 * AppCompat theme and shared under the name "themed", Markwon is built on that context with an
 * HTML plugin, and the text container factory uses both. Bullet and numbered factories wrap a text
 * factory, and all five factories feed one composite ContainerViewFactory for StoryItem. None of
 * the providers is scoped, so each injection request builds fresh instances.
 */
package story.di2

import android.app.Application
import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper
import app.content.StoryItem
import analytics.TrackEventUseCase
import app.onboarding4.GetProfileUseCase
import app.story.item.StoryItemMapper
import app.story.ui.AppContainerViewFactory
import app.story.ui.BulletContainerViewFactory
import app.story.ui.StoryContainerViewFactory as CompositeContainerViewFactory
import app.story.ui.NumberedContainerViewFactory
import app.story.ui.SpacerContainerViewFactory
import app.story.ui.TextContainerViewFactory
import app.story.view.StoryProvider
import io.noties.markwon.Markwon
import io.noties.markwon.html.HtmlPlugin
import ru.evtatia.sdk.auth.R
import story.content.ColorStyleTagHandler
import story.content.ContainerViewFactory
import tracker.StoryPageTracker
import com.gartavio.womancalendar.story.view.landador.mvp.LandadorPromoStoryPresenter
import javax.inject.Named
import dagger.Module
import dagger.Provides

@Module
class StoryModule {
    @Provides
    fun createLocalStoryMapper(@Named("themed") context: Context): StoryItemMapper {
        // StoryProvider is returned under its StoryItemMapper type; the presenter below asks for a
        // storymapper.LocalStoryMapper, which this method does not provide.
        return StoryProvider(context)
    }

    @Provides
    fun createStoryRenderer(
        appContainerFactory: AppContainerViewFactory,
        bulletContainerFactory: BulletContainerViewFactory,
        numberedContainerFactory: NumberedContainerViewFactory,
        spacerContainerFactory: SpacerContainerViewFactory,
        textContainerFactory: TextContainerViewFactory,
    ): ContainerViewFactory<StoryItem> {
        // The five factories are passed in this fixed order, and consumers see only the
        // ContainerViewFactory<StoryItem> type.
        return CompositeContainerViewFactory(
            appContainerFactory,
            bulletContainerFactory,
            numberedContainerFactory,
            spacerContainerFactory,
            textContainerFactory
        )
    }

    @Provides
    fun createLandadorPromoStoryPresenter(
        localStoryMapper: storymapper.LocalStoryMapper,
        trackEventUseCase: TrackEventUseCase,
        storyPageTracker: StoryPageTracker,
        getProfileUseCase: GetProfileUseCase
    ): LandadorPromoStoryPresenter {
        return LandadorPromoStoryPresenter(
            localStoryMapper,
            trackEventUseCase,
            storyPageTracker,
            getProfileUseCase
        )
    }

    @Provides
    fun createMarkwon(@Named("themed") context: Context): Markwon {
        // The HtmlPlugin configure callback registers ColorStyleTagHandler, so HTML rendered by
        // this Markwon instance gets that handler in addition to those HtmlPlugin registers
        // itself.
        val markwon: Markwon = Markwon.builder(context).usePlugin(
            HtmlPlugin.create { builder: HtmlPlugin ->
                registerCustomPlugin(
                    builder
                )
            })
            .build()
        return markwon
    }

    @Provides
    fun createAppContainerFactory(@Named("themed") context: Context): AppContainerViewFactory {
        return AppContainerViewFactory(context)
    }

    /**
     * The bullet and numbered factories each receive their own TextContainerViewFactory, and with
     * it their own Markwon, because those providers are unscoped.
     */
    @Provides
    fun createBulletContainerFactory(textContainerFactory: TextContainerViewFactory): BulletContainerViewFactory {
        return BulletContainerViewFactory(textContainerFactory)
    }

    @Provides
    fun createNumberedContainerFactory(textContainerFactory: TextContainerViewFactory): NumberedContainerViewFactory {
        return NumberedContainerViewFactory(textContainerFactory)
    }

    @Provides
    fun createSpacerContainerFactory(@Named("themed") context: Context): SpacerContainerViewFactory {
        return SpacerContainerViewFactory(context)
    }

    @Provides
    fun createTextContainerFactory(@Named("themed") context: Context, markwon: Markwon): TextContainerViewFactory {
        return TextContainerViewFactory(context, markwon)
    }

    @Provides
    @Named("themed")
    fun createThemedContext(context: Application): Context {
        // Every provider here that needs a Context asks for this named one, so anything built from
        // it resolves attributes against Theme_AppCompat.
        return ContextThemeWrapper(context, R.style.Theme_AppCompat)
    }

    private fun registerCustomPlugin(builder: HtmlPlugin) {
        builder.addHandler(ColorStyleTagHandler())
    }
}
