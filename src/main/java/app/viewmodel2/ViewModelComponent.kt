/*
 * Component contract that exposes a ViewModelProvider.Factory and is created from an AppComponent
 * and the owning ComponentActivity.
 */
package app.viewmodel2

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent

interface ViewModelComponent {
    val factory: ViewModelProvider.Factory
    interface Factory { fun create(appComponent: AppComponent, componentActivity: ComponentActivity): ViewModelComponent }
}
