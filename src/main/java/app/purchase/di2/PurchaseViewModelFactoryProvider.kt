/*
 * Exposes a ViewModelProvider.Factory for purchase screens; its Builder creates the provider from
 * an AppComponent and the hosting ComponentActivity.
 */
package app.purchase.di2

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent

/**
 * Предоставляет фабрику ViewModel для покупок.
 */
interface PurchaseViewModelFactoryProvider {

    fun getViewModelFactory(): ViewModelProvider.Factory

    interface Builder {
        fun build(
            appComponent: AppComponent,
            componentActivity: ComponentActivity,
        ): PurchaseViewModelFactoryProvider
    }
}
