package app.di2;

import com.gartavio.womancalendar.article.view.ui.ArticleViewerActivity;

/**
 * Dagger injector for ArticleViewerActivity. Its Builder creates one per injected activity.
 */
@dagger.Subcomponent
public interface ArticleViewerActivitySubcomponent extends dagger.android.AndroidInjector<ArticleViewerActivity> {
    @dagger.Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<ArticleViewerActivity> {
    }
}
