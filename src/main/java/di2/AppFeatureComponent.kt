/*
 * Exposes a view-model factory and an AppTheme to feature screens; the nested Factory builds the
 * component from an AppComponent and a FragmentActivity.
 */
package di2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import onboarding7.AppTheme

interface AppFeatureComponent {

    interface Factory {

        fun create(appComponent: AppComponent, activity: FragmentActivity): AppFeatureComponent

    }

    val viewModelFactory: ViewModelProvider.Factory

    val settingsProvider: AppTheme

}
