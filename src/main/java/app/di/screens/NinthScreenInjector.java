package app.di.screens;

import ninth.NinthScreen;

import dagger.android.AndroidInjector;

/**
 * Dagger-android injector that fills the members of each NinthScreen instance.
 */
public interface NinthScreenInjector extends AndroidInjector<NinthScreen> {

    public interface Builder extends AndroidInjector.Factory<NinthScreen> {
    }
}
