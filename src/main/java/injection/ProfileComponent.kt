/*
 * Component exposing a view model factory and a navigator, created from the app-wide component
 * through its nested Factory.
 */
package injection

import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import onboarding7.AppTheme

interface ProfileComponent {
    val viewModelFactory: ViewModelProvider.Factory
    val navigator: AppTheme

    interface Factory {
        fun create(appComponent: AppComponent): ProfileComponent
    }
}
