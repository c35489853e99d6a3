/*
 * Component contract exposing a ViewModelProvider.Factory, which its nested Factory builds from
 * the app component and an activity.
 */
package app.viewmodel.profile

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent

interface ViewModelComponent {

    val viewModelFactory: ViewModelProvider.Factory

    interface Factory {
        fun create(
            appComponent: AppComponent,
            componentActivity: ComponentActivity
        ): ViewModelComponent
    }
}
