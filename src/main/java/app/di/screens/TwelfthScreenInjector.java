package app.di.screens;

import twelfth.TwelfthScreen;

import dagger.android.AndroidInjector;

/**
 * Dagger-android injector that fills the members of each TwelfthScreen instance.
 */
public interface TwelfthScreenInjector extends AndroidInjector<TwelfthScreen> {

    public interface Builder extends AndroidInjector.Factory<TwelfthScreen> {
    }
}
