/*
 * A component that supplies view-model factories, built from an AppComponent through Factory.
 */
package app.promo.di

import app.di2.AppComponent
import app.holiday.di.ViewModelFactoryProvider

interface PromoComponent : ViewModelFactoryProvider {
    interface Factory {
        fun build(appComponent: AppComponent): PromoComponent
    }
}
