/*
 * Dagger component built from an AppComponent through its factory, exposing
 * ViewModelFactoryProvider bindings to feature code.
 */
package app.di.component

import app.di2.AppComponent
import app.holiday.di.ViewModelFactoryProvider
import dagger.Component

@Component(dependencies = [AppComponent::class])
interface FeatureComponent : ViewModelFactoryProvider {

    @Component.Factory
    interface AppComponentFactory {
        fun create(appComponent: AppComponent): FeatureComponent
    }
}
