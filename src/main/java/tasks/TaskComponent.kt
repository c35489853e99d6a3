/*
 * Describes a component, built by its Factory from an AppComponent, that provides a view model
 * factory and an AppTheme.
 */
package tasks

import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import onboarding7.AppTheme

interface TaskComponent {
    interface Factory {
        fun create(
            appComponent: AppComponent,
        ): TaskComponent
    }

    fun viewModelKey(): ViewModelProvider.Factory

    fun sharedDependencies(): AppTheme
}
