/*
 * Declares what the partner-share scope exposes, a ViewModel factory and an AppTheme, which the
 * nested Builder creates from an AppComponent.
 */
package app.partner.di

import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import onboarding7.AppTheme

interface PartnerShareComponent {

    fun getViewModelFactory(): ViewModelProvider.Factory
    fun getShareNavigator(): AppTheme

    interface Builder {
        fun create(appComponent: AppComponent): PartnerShareComponent
    }
}
