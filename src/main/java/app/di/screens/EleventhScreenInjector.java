package app.di.screens;

import eleventh.EleventhScreen;

import dagger.android.AndroidInjector;

/**
 * Dagger-android injector that fills the members of each EleventhScreen instance.
 */
public interface EleventhScreenInjector extends AndroidInjector<EleventhScreen> {

    public interface Builder extends AndroidInjector.Factory<EleventhScreen> {
    }
}
