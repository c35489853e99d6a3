/*
 * Exposes a ViewModelProvider.Factory and an AppTheme navigator; ComponentFactory builds it from
 * an AppComponent.
 */
package di.storyfeature

import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import onboarding7.AppTheme

interface FeatureComponent {

    val viewModelFactory: ViewModelProvider.Factory

    val navigator: AppTheme

    fun interface ComponentFactory {
        fun create(appComponent: AppComponent): FeatureComponent
    }
}
