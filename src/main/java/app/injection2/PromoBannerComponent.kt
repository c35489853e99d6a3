/*
 * A Dagger component that depends on AppComponent and exposes ViewModelFactoryProvider. It is
 * built through its Factory.
 */
package app.injection2

import app.di2.AppComponent
import app.holiday.di.ViewModelFactoryProvider
import dagger.Component

@Component(dependencies = [AppComponent::class])
interface PromoBannerComponent : ViewModelFactoryProvider {

    @Component.Factory
    interface Factory {
        fun create(
            appComponent: AppComponent
        ): PromoBannerComponent
    }
}
