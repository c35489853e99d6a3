/*
 * Builds the upgrade button's providers from the app component bound in DiComponent.
 */
package nw

import app.di2.AppComponent
import com.gartavio.womancalendar.upgrade.mvp.UpgradeViewPresenter
import dagger.Module
import dagger.Provides
import hf.GetUpgradeTypeUseCase
import onboarding7.AppTheme

/**
 * The upgrade button's presenter and theme, from the app component's provisions.
 */
@Module
class DiModule {

    @Provides
    fun provideAppTheme(appComponent: AppComponent): AppTheme = appComponent.getThemeProvider()

    @Provides
    fun provideUpgradeViewPresenter(appComponent: AppComponent): UpgradeViewPresenter {
        // One profile use case instance goes both to the presenter and to the
        // GetUpgradeTypeUseCase the presenter is given.
        val getProfileUseCase = appComponent.getGetProfileUseCase()
        return UpgradeViewPresenter(getProfileUseCase, GetUpgradeTypeUseCase(getProfileUseCase))
    }
}
