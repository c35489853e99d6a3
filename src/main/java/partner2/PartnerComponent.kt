/*
 * Exposes the ViewModel factory and event tracker for partner screens, built by Factory from an
 * AppComponent.
 */
package partner2

import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import onboarding7.AppTheme

/**
 * Component for Partner screens.
 */
interface PartnerComponent {
    interface Factory {
        fun create(appComponent: AppComponent): PartnerComponent
    }

    fun getViewModelFactory(): ViewModelProvider.Factory
    fun getEventTracker(): AppTheme
}
