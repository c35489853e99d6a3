/*
 * Contract for a component that supplies a ViewModelProvider.Factory, built by its Builder from
 * the app component and an activity.
 */
package app.viewmodel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent

interface ViewModelFactoryComponent {

    val viewModelStoreFactory: ViewModelProvider.Factory

    interface Builder {
        fun build(appComponent: AppComponent, componentActivity: ComponentActivity): ViewModelFactoryComponent
    }
}
