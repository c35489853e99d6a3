/*
 * Dagger module that supplies the backup help tab presenter and the factories that turn
 * ContentBlock items into views. One themed Context, the Application wrapped with Theme_AppCompat,
 * is shared by Markwon and by the text, spacer, image and divider factories. The text factory in
 * turn feeds the bullet factory, and all five factories feed the ContentViewFactory that is bound
 * as ViewFactory<ContentBlock>.
 */
package app.backup.help

import android.app.Application
import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper
import com.gartavio.womancalendar.backup.help.tab.mvp.BackupHelpTabPresenter
import io.noties.markwon.Markwon
import io.noties.markwon.html.HtmlPlugin
import ru.evtatia.sdk.auth.R
import story.content.ColorStyleTagHandler
import ui.factory.BulletContainerFactory
import ui.factory.DividerContainerFactory
import ui.factory.ImageContainerFactory
import ui.factory.SpacerContainerFactory
import ui.factory.TextContainerFactory
import ui.factory.ContentViewFactory
import content.factory.ViewFactory
import content.model.ContentBlock
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class BackupHelpModule {

    @Provides
    fun provideBackupHelpTabPresenter(): BackupHelpTabPresenter {
        // The provider is unscoped, so Dagger creates a new presenter for each injection.
        return BackupHelpTabPresenter()
    }

    @Provides
    @Named("themed")
    fun provideContext(context: Application): Context {
        // Wrapping the Application applies Theme_AppCompat on top of it, so views built from this
        // context resolve attributes against that theme; the "themed" qualifier keeps it apart
        // from other Context bindings.
        return ContextThemeWrapper(context, R.style.Theme_AppCompat)
    }

    @Provides
    fun provideTextContainerFactory(
        @Named("themed") context: Context,
        markwon: Markwon
    ): TextContainerFactory {
        return TextContainerFactory(context, markwon)
    }

    @Provides
    fun provideSpacerContainerFactory(@Named("themed") context: Context): SpacerContainerFactory {
        return SpacerContainerFactory(context)
    }

    @Provides
    fun provideImageContainerFactory(@Named("themed") context: Context): ImageContainerFactory {
        return ImageContainerFactory(context)
    }

    @Provides
    fun provideDividerContainerFactory(@Named("themed") context: Context): DividerContainerFactory {
        return DividerContainerFactory(context)
    }

    @Provides
    fun provideBulletContainerFactory(textContainerFactory: TextContainerFactory): BulletContainerFactory {
        return BulletContainerFactory(textContainerFactory)
    }

    @Provides
    fun provideMarkwon(@Named("themed") context: Context): Markwon {
        // HtmlPlugin lets Markwon handle HTML tags in the markdown, and configureMarkwonPlugin
        // registers ColorStyleTagHandler on it before build().
        return Markwon
            .builder(context)
            .usePlugin(
                HtmlPlugin.create { plugin ->
                    configureMarkwonPlugin(plugin)
                }
            )
            .build()
    }

    @Provides
    fun provideBlockContainerFactory(
        bulletContainerFactory: BulletContainerFactory,
        spacerContainerFactory: SpacerContainerFactory,
        imageContainerFactory: ImageContainerFactory,
        textContainerFactory: TextContainerFactory,
        dividerContainerFactory: DividerContainerFactory,
    ): ViewFactory<ContentBlock> {
        // Every argument is resolved from this module, so the whole block-rendering graph rests on
        // the one themed context.
        return ContentViewFactory(
            bulletContainerFactory,
            spacerContainerFactory,
            imageContainerFactory,
            textContainerFactory,
            dividerContainerFactory
        )
    }

    private fun configureMarkwonPlugin(plugin: HtmlPlugin) {
        plugin.addHandler(ColorStyleTagHandler())
    }
}
