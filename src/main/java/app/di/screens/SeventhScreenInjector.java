package app.di.screens;

import seventh.SeventhScreen;

import dagger.android.AndroidInjector;

/**
 * Dagger-android injector that fills the members of each SeventhScreen instance.
 */
public interface SeventhScreenInjector extends AndroidInjector<SeventhScreen> {

    public interface Builder extends AndroidInjector.Factory<SeventhScreen> {
    }
}
