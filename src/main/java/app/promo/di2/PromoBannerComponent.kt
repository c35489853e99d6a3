package app.promo.di2

import androidx.activity.ComponentActivity
import androidx.lifecycle.h1_2
import app.di2.AppComponent

/**
 * Declaration component for Promo banner
 *
 */
interface PromoBannerComponent {

    /**
     * Returns the factory for creating ViewModels
     */
    fun viewModelFactory(): h1_2.c_2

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
