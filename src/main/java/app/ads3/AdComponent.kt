/*
 * Declares a component exposing a view-model factory, plus a factory that builds the component
 * from an app component and an activity.
 */
package app.ads3

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent

interface AdComponent {
    fun getStoreKey(): ViewModelProvider.Factory

    interface Factory {
        fun create(appComponent: AppComponent, componentActivity: ComponentActivity): AdComponent
    }
}
