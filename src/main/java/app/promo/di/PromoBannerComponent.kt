/*
 * A component that provides view-model factories, built from an AppComponent through Factory.
 */
package app.promo.di

import app.banner.ViewModelFactoryProvider
import app.di2.AppComponent

interface PromoBannerComponent : ViewModelFactoryProvider {

    interface Factory {

        fun create(appComponent: AppComponent): PromoBannerComponent
    }
}
