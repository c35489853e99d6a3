package app.di.screens;

import app.tiredness2.TirednessFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger-android injector that fills the members of each TirednessFragment instance.
 */
@dagger.Subcomponent(modules = {app.tiredness.presenter.TirednessPresenterFactory.class})
public interface ThirteenthScreenInjector extends AndroidInjector<TirednessFragment> {

    @dagger.Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<TirednessFragment> {
    }
}
