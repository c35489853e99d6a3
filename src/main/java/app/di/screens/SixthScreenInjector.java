package app.di.screens;

import ui.kotex.summary.ZalviRexStepFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger-android injector that fills the members of each ZalviRexStepFragment instance.
 */
@dagger.Subcomponent(modules = {zalvirex.ZalviRexPresenterFactory.class})
public interface SixthScreenInjector extends AndroidInjector<ZalviRexStepFragment> {

    @dagger.Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<ZalviRexStepFragment> {
    }
}
