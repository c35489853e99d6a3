/*
 * Dagger bindings for the backup help screen: an application context wrapped in the AppCompat
 * theme feeds Markwon and the view factories, which build up from TextViewFactory to
 * BulletItemViewFactory to the composite ItemViewFactory exposed as a LayoutFactory of
 * ContentBlock. No provider is scoped, so each request builds new instances.
 */
package app.di.backuphelp

import android.app.Application
import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper
import content.model.ContentBlock as BulletContainer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.backup.help.tab.mvp.BackupHelpTabPresenter
import app.content.BulletItemViewFactory
import app.content.DividerViewFactory
import app.content.ImageViewFactory
import app.content.ItemViewFactory
import app.content.SpacerViewFactory
import app.content.TextViewFactory
import dagger.Module
import dagger.Provides
import io.noties.markwon.Markwon
import javax.inject.Named
import app.ui.bullet.LayoutFactory

@Module
class BackupHelpModule {

    @Provides
    fun provideBackupHelpTabPresenter(): BackupHelpTabPresenter {
        return BackupHelpTabPresenter()
    }

    @Provides
    fun provideBulletContainerFactory(textContainerFactory: TextViewFactory): BulletItemViewFactory {
        return BulletItemViewFactory(textContainerFactory)
    }

    /**
     * Wrapping the Application in Theme_AppCompat lets factories that build views resolve
     * AppCompat theme attributes; the themed qualifier keeps this binding apart from any
     * unqualified Context.
     */
    @Provides
    @Named("themed")
    fun provideThemedContext(context: Application): Context {
        return ContextThemeWrapper(
            context,
            R.style.Theme_AppCompat
        )
    }

    @Provides
    fun provideDividerContainerFactory(@Named("themed") context: Context): DividerViewFactory {
        return DividerViewFactory(context)
    }

    @Provides
    fun provideImageContainerFactory(@Named("themed") context: Context): ImageViewFactory {
        return ImageViewFactory(context)
    }

    /**
     * Returned as the LayoutFactory interface, so consumers must request LayoutFactory of
     * content.model.ContentBlock, the real type behind the BulletContainer alias; TextViewFactory
     * reaches ItemViewFactory both directly and inside BulletItemViewFactory, as separate
     * instances.
     */
    @Provides
    fun provideCompositeContainerFactory(
        bulletContainerFactory: BulletItemViewFactory,
        spacerContainerFactory: SpacerViewFactory,
        imageContainerFactory: ImageViewFactory,
        textContainerFactory: TextViewFactory,
        dividerContainerFactory: DividerViewFactory
    ): LayoutFactory<BulletContainer> {
        return ItemViewFactory(bulletContainerFactory, spacerContainerFactory, imageContainerFactory,
            textContainerFactory, dividerContainerFactory
        )
    }

    @Provides
    fun provideMarkwon(@Named("themed") context: Context): Markwon {
        return Markwon.create(context)
    }

    @Provides
    fun provideSpacerContainerFactory(@Named("themed") context: Context): SpacerViewFactory {
        return SpacerViewFactory(context)
    }

    /**
     * Markwon comes from provideMarkwon, built on a themed context made the same way as the one
     * passed here.
     */
    @Provides
    fun provideTextContainerFactory(
        @Named("themed") context: Context,
        markwon: Markwon
    ): TextViewFactory {
        return TextViewFactory(context, markwon)
    }
}
