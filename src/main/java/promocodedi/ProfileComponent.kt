package promocodedi

import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import onboarding7.AppTheme

/**
 * Component for the promo code screen, built on top of the application component.
 */
interface ProfileComponent {
    val viewModelFactory: ViewModelProvider.Factory
    val cloverTheme: AppTheme

    interface Factory {
        fun create(dependencies: AppComponent): ProfileComponent
    }
}
