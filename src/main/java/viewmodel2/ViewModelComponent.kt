/*
 * Component exposing a ViewModelProvider.Factory, with a nested factory that builds the component
 * from an AppComponent.
 */
package viewmodel2

import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent

interface ViewModelComponent {

    val viewModelFactory: ViewModelProvider.Factory

    interface Factory {
        fun create(appComponent: AppComponent): ViewModelComponent
    }
}
