package app.di.screens;

import tenth.TenthScreen;

import dagger.android.AndroidInjector;

/**
 * Dagger-android injector that fills the members of each TenthScreen instance.
 */
public interface TenthScreenInjector extends AndroidInjector<TenthScreen> {

    public interface Builder extends AndroidInjector.Factory<TenthScreen> {
    }
}
