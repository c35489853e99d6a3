package app.di.screens;

import fifth.FifthScreen;

import dagger.android.AndroidInjector;

/**
 * Dagger-android injector that fills the members of each FifthScreen instance.
 */
public interface FifthScreenInjector extends AndroidInjector<FifthScreen> {

    public interface Builder extends AndroidInjector.Factory<FifthScreen> {
    }
}
