/*
 * Binds three provider interfaces to implementations, each wrapping one dependency. The @Provides
 * methods sit in the companion object so Dagger can call them without an instance of this abstract
 * module.
 */
package app.di.providers2

import app.onboarding4.GetProfileUseCase
import assessment.AssessmentNavigator
import assistant.InstalledLocalesProvider
import assistant.PremiumFlagProvider
import assistant3.ThemeStyleProvider
import dagger.Module
import dagger.Provides
import dagger.Reusable
import onboarding7.ThemeProvider
import palette.PaywallPalette
import app.session3.SdkSession
import valueprovider.ContextValueProvider
import valueprovider.LocalesProvider

@Module
abstract class ProvidersModule {

    /**
     * Each binding returns the interface type, so consumers depend on the interface, never on the
     * wrapper class.
     */
    companion object {
        @Provides
        @Reusable
        fun provideThemeProvider(themeProvider: ThemeProvider): AssessmentNavigator.Provider<PaywallPalette> =
            ThemeStyleProvider(themeProvider)

        @Provides
        @Reusable
        fun provideProfile(getProfileUseCase: GetProfileUseCase): ContextValueProvider = PremiumFlagProvider(getProfileUseCase)

        @Provides
        @Reusable
        fun provideInstallation(installationService: SdkSession): LocalesProvider = InstalledLocalesProvider(installationService)
    }
}
