/*
 * Dagger module that wires the story screen's rendering graph. A themed Context, the Application
 * wrapped in the AppCompat theme, feeds the local story mapper, the Markwon renderer and the view
 * factories that need a Context. The text factory is built from that Markwon instance and is also
 * passed into the bullet and numbered factories. All five factories are then combined into a
 * single ContainerFactory<StoryElement>. The presenter receives the mapper plus tracking,
 * page-tracking and profile use cases. No provider here carries a scope annotation, so Dagger
 * builds a fresh instance for every injection point.
 */
package app.di.story

import analytics.TrackEventUseCase
import android.app.Application
import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper
import app.onboarding4.GetProfileUseCase
import app.ui.container.AppContainerViewFactory
import app.ui.container.BulletContainerViewFactory
import app.ui.container.ContainerViewFactory
import app.ui.container.NumberedContainerViewFactory
import app.ui.container.SpacerContainerViewFactory
import app.ui.container.TextContainerViewFactory
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.story.view.landador.mvp.LandadorPromoStoryPresenter
import dagger.Module
import dagger.Provides
import io.noties.markwon.Markwon
import storycontent.StoryElement
import story.content.spans.ContainerFactory
import storymapper.LocalStoryMapper
import story.local.LocalStoryMapperImpl
import tracker.StoryPageTracker
import javax.inject.Named

@Module
class LandadorStoryModule {
    /**
     * The Application context carries no activity theme, so views and attribute lookups made from
     * it could not resolve AppCompat attributes; wrapping it in Theme_AppCompat supplies them, and
     * the "themed" qualifier keeps it apart from any plain Context binding.
     */
    @Provides
    @Named("themed")
    fun provideAndroidContext(application: Application): Context {
        return ContextThemeWrapper(application, R.style.Theme_AppCompat)
    }

    @Provides
    fun provideLandadorPromoPresenter(
        mapper: LocalStoryMapper,
        trackEventUseCase: TrackEventUseCase,
        pageTracker: StoryPageTracker,
        getProfileUseCase: GetProfileUseCase
    ) = LandadorPromoStoryPresenter(mapper, trackEventUseCase, pageTracker, getProfileUseCase)

    /**
     * Arguments are passed positionally, so their order must match the ContainerViewFactory
     * constructor; the numbered factory fills the parameter named orderedContainer.
     */
    @Provides
    fun provideStoryContainerRegistry(
        appContainer: AppContainerViewFactory,
        bulletContainer: BulletContainerViewFactory,
        orderedContainer: NumberedContainerViewFactory,
        spacerContainer: SpacerContainerViewFactory,
        textContainer: TextContainerViewFactory
    ): ContainerFactory<StoryElement> {
        return ContainerViewFactory(
            appContainer,
            bulletContainer,
            orderedContainer,
            spacerContainer,
            textContainer
        )
    }

    @Provides
    fun provideLocalStoryMapper(@Named("themed") context: Context): LocalStoryMapper =
        LocalStoryMapperImpl(context)

    @Provides
    fun provideAppContainerFactory(@Named("themed") context: Context): AppContainerViewFactory {
        return AppContainerViewFactory(context)
    }

    /**
     * The bullet factory wraps the text factory so its items use the same text rendering; being
     * unscoped, it receives its own TextContainerViewFactory, and with it its own Markwon.
     */
    @Provides
    fun provideBulletContainerFactory(textFactory: TextContainerViewFactory): BulletContainerViewFactory {
        return BulletContainerViewFactory(textFactory)
    }

    /**
     * Built the same way as the bullet factory, from its own TextContainerViewFactory instance.
     */
    @Provides
    fun provideNumberedContainerFactory(textFactory: TextContainerViewFactory): NumberedContainerViewFactory {
        return NumberedContainerViewFactory(textFactory)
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
     * Markwon.create builds a renderer with only the core plugin; a new instance is made for every
     * text factory that asks for one.
     */
    @Provides
    fun provideMarkwon(@Named("themed") context: Context): Markwon {
        return Markwon.create(context)
    }
}
