/*
 * Exposes a ViewModelProvider.Factory, and a Factory that builds the component from the app
 * component and an activity.
 */
package app.viewmodel.factory

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent

interface ViewModelComponent {
    val viewModelFactory: ViewModelProvider.Factory

    fun interface Factory {
        fun create(appComponent: AppComponent, componentActivity: ComponentActivity): ViewModelComponent
    }
}
