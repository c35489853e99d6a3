package app.di.screens;

import app.onboarding.kotexfinish.KotexFinishStepFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger-android injector that fills the members of each KotexFinishStepFragment instance.
 */
@dagger.Subcomponent
public interface ThirdScreenInjector extends AndroidInjector<KotexFinishStepFragment> {

    @dagger.Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<KotexFinishStepFragment> {
    }
}
