/*
 * Dagger component that exposes banner view-model factories, built from BannersModule and from an
 * AppComponent that must be passed to its factory.
 */
package banners.di

import app.di2.AppComponent
import app.holiday.di.ViewModelFactoryProvider
import dagger.Component

@Component(
    modules = [BannersModule::class],
    dependencies = [AppComponent::class]
)
interface BannersComponent : ViewModelFactoryProvider {
    @Component.Factory
    interface Factory {
        fun create(appComponent: AppComponent): BannersComponent
    }
}
