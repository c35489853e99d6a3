package c9

import app.di2.AppComponent
import com.gartavio.womancalendar.banners.items.sale.ui.SaleBannerView
import dagger.BindsInstance
import dagger.Component

/**
 * The sale banner view's graph. The app component comes in as an instance, as for the upgrade
 * button (nw.DiComponent).
 */
@Component(modules = [SaleBannerModule::class])
interface SaleBannerComponent {
    fun inject(view: SaleBannerView)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun appComponent(appComponent: AppComponent): Builder

        fun saleBannerModule(module: SaleBannerModule): Builder

        fun build(): SaleBannerComponent
    }
}
