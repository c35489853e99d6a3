/*
 * Dagger component assembling AdsModule bindings on top of AppComponent, which its factory must be
 * given before anything can be provided.
 */
package app.ads

import app.banner.ViewModelFactoryProvider
import app.di2.AppComponent

@dagger.Component(
    modules = [AdsModule::class],
    dependencies = [AppComponent::class]
)
interface AdsComponent : ViewModelFactoryProvider {
    @dagger.Component.Factory
    interface Factory {
        fun create(appComponent: AppComponent): AdsComponent
    }
}
