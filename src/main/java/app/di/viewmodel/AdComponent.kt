/*
 * Describes a component that exposes a ViewModelProvider.Factory, created through Factory from an
 * AppComponent and a ComponentActivity.
 */
package app.di.viewmodel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent

interface AdComponent {

    val viewModelFactory: ViewModelProvider.Factory

    fun interface Factory {
        fun create(appComponent: AppComponent, componentActivity: ComponentActivity): AdComponent
    }
}
