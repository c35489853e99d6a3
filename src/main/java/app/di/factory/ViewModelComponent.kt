/*
 * Dagger subcomponent created by binding an AppComponent instance; callers read the AppTheme and
 * the ViewModel factory from it.
 */
package app.di.factory

import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import onboarding7.AppTheme
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent
interface ViewModelComponent {

    val userPreferences: AppTheme

    val viewModelFactory: ViewModelProvider.Factory

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance appComponent: AppComponent): ViewModelComponent
    }
}
