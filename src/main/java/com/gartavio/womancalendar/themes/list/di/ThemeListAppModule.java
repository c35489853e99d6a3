package com.gartavio.womancalendar.themes.list.di;

import com.gartavio.womancalendar.themes.list.mvp.ThemeListPresenter;

import app.di2.AppComponent;
import dagger.Module;
import dagger.Provides;

/**
 * Builds the theme list's presenter from the app's use cases.
 */
@Module
public class ThemeListAppModule {

    @Provides
    ThemeListPresenter provideThemeListPresenter(AppComponent appComponent) {
        return new ThemeListPresenter(appComponent.getDayUseCase());
    }
}
