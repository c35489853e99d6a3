/*
 * Component built from an AppComponent through its nested Factory, inheriting
 * ViewModelFactoryProvider.
 */
package promo.di

import app.di2.AppComponent
import app.banner.ViewModelFactoryProvider

interface BannerComponent : ViewModelFactoryProvider {
    interface Factory {
        fun create(appComponent: AppComponent): BannerComponent
    }
}
