package app.di.screens;

import fourteenth.FourteenthScreen;

import dagger.android.AndroidInjector;

/**
 * Dagger-android injector that fills the members of each FourteenthScreen instance.
 */
public interface FourteenthScreenInjector extends AndroidInjector<FourteenthScreen> {

    public interface Builder extends AndroidInjector.Factory<FourteenthScreen> {
    }
}
