/*
 * Exposes a view-model factory and is built from an app-level component through its nested
 * factory.
 */
package app.di12

import app.di2.AppComponent
import app.holiday.di.ViewModelFactoryProvider

interface PromoBannerComponent : ViewModelFactoryProvider {
    interface Factory {
        fun create(appComponent: AppComponent): PromoBannerComponent
    }
}
