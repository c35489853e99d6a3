/*
 * Contract for supplying a ViewModelProvider.Factory, with a nested Creator that builds such a
 * provider from the app component and an activity.
 */
package paywall

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent

interface ViewModelFactoryProvider {
    fun getViewModelFactory(): ViewModelProvider.Factory
    interface Creator {
        fun create(
            appComponent: AppComponent,
            componentActivity: ComponentActivity
        ): ViewModelFactoryProvider
    }
}
