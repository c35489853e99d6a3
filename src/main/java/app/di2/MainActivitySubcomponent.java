package app.di2;

import app.torronix.TorroNixFragment;

/**
 * Dagger-android member injector for TorroNixFragment; its Factory creates one from an instance.
 */
public interface MainActivitySubcomponent extends dagger.android.AndroidInjector<TorroNixFragment> {
    interface Factory extends dagger.android.AndroidInjector.Factory<TorroNixFragment> {}
}
