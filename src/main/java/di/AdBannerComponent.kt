package di

import app.di2.AppComponent
import com.gartavio.womancalendar.ad.banner.ui.AdBannerView
import dagger.Component
import javax.inject.Scope

/**
 * The ad banner view's graph, built on the application's component.
 */
@AdBannerComponent.AdBannerScope
@Component(dependencies = [AppComponent::class], modules = [AdBannerModule::class])
interface AdBannerComponent {

    /**
     * The component's own scope: Dagger lets it depend on the app's singleton component only
     * under a scope of its own.
     */
    @Scope
    @Retention(AnnotationRetention.RUNTIME)
    annotation class AdBannerScope

    fun inject(view: AdBannerView)
}
