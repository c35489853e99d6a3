/*
 * Dagger component for banners that takes its dependencies from AppComponent, adds BannerModule
 * and exposes ViewModelFactoryProvider.
 */
package app.banner.di

import app.banner.ViewModelFactoryProvider
import app.di2.AppComponent
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [BannerModule::class])
interface BannerComponent : ViewModelFactoryProvider {

    @Component.Factory
    interface Factory {
        fun create(appComponent: AppComponent) : BannerComponent
    }
}
