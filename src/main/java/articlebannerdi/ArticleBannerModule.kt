package articlebannerdi

import app.di2.AppComponent
import app.di2.AppModule
import articleinteractor.GetAnyArticleUseCase
import bannerinteractor.MarkArticleBannerShownUseCase
import com.gartavio.womancalendar.banners.items.article.mvp.ArticleBannerPresenter
import dagger.Module
import dagger.Provides

/**
 * The article banner's presenter, from the app component's provisions. The install info (the
 * device's locales) is the app module's own provision, made here as the app module makes it.
 */
@Module
class ArticleBannerModule {
    @Provides
    fun providePresenter(appComponent: AppComponent): ArticleBannerPresenter = ArticleBannerPresenter(
        GetAnyArticleUseCase(
            appComponent.getHealthRepository(),
            appComponent.getNetworkApiService(),
            AppModule().provideInstallInfo(appComponent.getApplication(), appComponent.getKeyValueStorage())
        ),
        MarkArticleBannerShownUseCase(appComponent.getHealthRepository())
    )
}
