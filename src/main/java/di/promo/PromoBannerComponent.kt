/*
 * Dagger component, built through its Factory from an AppComponent, exposing
 * ViewModelFactoryProvider with bindings from PromoBannerModule.
 */
package di.promo

import dagger.Component
import app.di4.AppComponent
import app.banner.ViewModelFactoryProvider

@Component(
    dependencies = [AppComponent::class],
    modules = [PromoBannerModule::class]
)
interface PromoBannerComponent : ViewModelFactoryProvider {

    @Component.Factory
    interface Factory {
        fun create(appComponent: AppComponent): PromoBannerComponent
    }
}
