/*
 * Describes a component, built by its Factory from an AppComponent and an activity, that exposes a
 * single ViewModelProvider.Factory.
 */
package viewmodel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent

interface ViewModelComponent {
    fun viewModelKey(): ViewModelProvider.Factory

    interface Factory {
        fun create(
            appComponent: AppComponent,
            componentActivity: ComponentActivity,
        ): ViewModelComponent
    }
}
