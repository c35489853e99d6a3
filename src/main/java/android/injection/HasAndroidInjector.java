package android.injection;

import dagger.android.AndroidInjector;

/**
 * Provides the {@link AndroidInjector} used to inject activities and services.
 */
public interface HasAndroidInjector {
    /** Returns a {@link AndroidInjector}. */
    AndroidInjector<Object> androidInjector();
}
