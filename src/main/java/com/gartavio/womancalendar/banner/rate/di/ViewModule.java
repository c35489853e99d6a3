package com.gartavio.womancalendar.banner.rate.di;

import com.gartavio.womancalendar.calendar.rate.presenter.RateBannerPresenter;
import com.gartavio.womancalendar.data.profile.AppThemeProvider;
import com.gartavio.womancalendar.domain.cycle.interactor.FindDayOfCycleUseCase;

import app.auth.di.AuthModule;
import app.di2.AppComponent;
import app.ralsanor.SetRateRestrictionsUseCase;
import dagger.Module;
import dagger.Provides;
import onboarding7.ThemeProvider;

/**
 * Builds the older rate banner's presenter and theme provider from the app component's
 * provisions. The encrypted PIN comes from the auth module's own provision, so it uses the same
 * codec as the PIN screen.
 */
@Module
public class ViewModule {

    @Provides
    RateBannerPresenter providePresenter(AppComponent appComponent) {
        return new RateBannerPresenter(
                appComponent.getTrackEventUseCase(),
                appComponent.getDayUseCase(),
                new FindDayOfCycleUseCase(appComponent.getCycleUseCase()),
                new SetRateRestrictionsUseCase(appComponent.getHealthRepository(), appComponent.getDataRepository()),
                new AuthModule().provideGetEncryptedPin(appComponent.getAnalytics()),
                appComponent.getSocialService());
    }

    @Provides
    ThemeProvider provideThemeProvider(AppComponent appComponent) {
        return new AppThemeProvider(appComponent.getApplication(), appComponent.getOnboardingProfileRepository());
    }
}
