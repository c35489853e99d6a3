package app.di.screens;

import sixth.SixthScreen;

import dagger.android.AndroidInjector;

/**
 * Dagger-android injector that fills the members of each SixthScreen instance.
 */
public interface SixthScreenInjector extends AndroidInjector<SixthScreen> {

    public interface Builder extends AndroidInjector.Factory<SixthScreen> {
    }
}
