package com.gartavio.womancalendar.themes.list.di;

import com.gartavio.womancalendar.theme.list.ui.ThemeListView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.di2.AppComponent;
import dagger.Component;
import javax.inject.Scope;

/**
 * Injects ThemeListView's presenter. Dagger makes DaggerThemeListComponent from this interface.
 */
@ThemeListComponent.ThemeListScope
@Component(dependencies = AppComponent.class, modules = {ThemeListAppModule.class, ThemeListModule.class})
public interface ThemeListComponent {

    void inject(ThemeListView view);

    /** One list view's graph: Dagger needs a scope of its own beside the app's singleton one. */
    @Scope
    @Retention(RetentionPolicy.RUNTIME)
    @interface ThemeListScope {}

    static ThemeListComponentBuilder builder() {
        return DaggerThemeListComponent.builder();
    }

    @Component.Builder
    interface ThemeListComponentBuilder {

        ThemeListComponentBuilder appComponent(AppComponent appComponent);

        ThemeListComponentBuilder themeListAppModule(ThemeListAppModule module);

        ThemeListComponentBuilder themeListModule(ThemeListModule module);

        ThemeListComponent build();
    }
}
