/*
 * Declares a component exposing a ViewModelProvider.Factory, created from an AppComponent by its
 * nested builder.
 */
package app.viewmodel

import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent

interface ViewModelComponent2 {

    fun getViewModelKey(): ViewModelProvider.Factory

    interface ViewModelComponentBuilder {
        fun create(appComponent: AppComponent): ViewModelComponent2
    }
}
