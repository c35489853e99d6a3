package app.promo.di2

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent

/**
 * Declaration component for Promo banner
 *
 */
interface PromoBannerComponent {

    /**
     * Returns the factory for creating ViewModels
     */
    fun viewModelFactory(): ViewModelProvider.Factory

    /**
     * Each create call builds a separate component from the given app component and activity.
     */
    interface Factory {
        fun create(
            appComponent: AppComponent,
            componentActivity: ComponentActivity
        ): PromoBannerComponent
    }
}
