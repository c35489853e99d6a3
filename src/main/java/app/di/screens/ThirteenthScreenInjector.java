package app.di.screens;

import thirteenth.ThirteenthScreen;

import dagger.android.AndroidInjector;

/**
 * Dagger-android injector that fills the members of each ThirteenthScreen instance.
 */
public interface ThirteenthScreenInjector extends AndroidInjector<ThirteenthScreen> {

    public interface Builder extends AndroidInjector.Factory<ThirteenthScreen> {
    }
}
