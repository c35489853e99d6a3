/*
 * Provides the Qapsula banner's theme and presenter by reading provisions from the app component
 * passed in.
 */
package com.gartavio.womancalendar.banner.qapsula.di;

import com.gartavio.womancalendar.calendar.qapsula.mvp.QapsulaBannerPresenter;
import com.gartavio.womancalendar.domain.banner.interactor.qapsula.MarkQapsulaBannerHiddenUseCase;

import app.di2.AppComponent;
import dagger.Module;
import dagger.Provides;
import onboarding7.AppTheme;

/**
 * The Qapsula banner's presenter and theme, from the app component's provisions.
 */
@Module
public class QapsulaBannerModule {

    @Provides
    AppTheme provideAppTheme(AppComponent appComponent) {
        // The theme comes straight from the app component's theme provider.
        return appComponent.getThemeProvider();
    }

    @Provides
    QapsulaBannerPresenter providePresenter(AppComponent appComponent) {
        // Unscoped, so each request builds a new presenter with its own use case over the shared
        // health repository.
        return new QapsulaBannerPresenter(
                new MarkQapsulaBannerHiddenUseCase(appComponent.getHealthRepository()),
                appComponent.getTrackEventUseCase());
    }
}
