package articlebannerdi

import app.di2.AppComponent
import com.gartavio.womancalendar.banners.items.article.ui.ArticleBannerView
import dagger.BindsInstance
import dagger.Component

/**
 * The article banner view's graph. The app component comes in as an instance, as for the sale
 * banner (c9.SaleBannerComponent).
 */
@Component(modules = [ArticleBannerModule::class])
interface ArticleBannerComponent {
    fun inject(view: ArticleBannerView)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun appComponent(appComponent: AppComponent): Builder

        fun articleBannerModule(module: ArticleBannerModule): Builder

        fun build(): ArticleBannerComponent
    }
}
