/*
 * Exposes a ViewModelProvider.Factory and an AppTheme, with a nested builder that creates the
 * component from an AppComponent.
 */
package app.dailytasks

import androidx.lifecycle.ViewModelProvider
import app.di4.AppComponent
import onboarding7.AppTheme

interface DailyTasksViewModelComponent {

    fun getViewModelKey(): ViewModelProvider.Factory

    fun getDailyTasksDependencies(): AppTheme

    interface DailyTasksViewModelComponentBuilder {
        fun create(appComponent: AppComponent): DailyTasksViewModelComponent
    }
}
