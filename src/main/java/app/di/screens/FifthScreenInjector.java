package app.di.screens;

import app.onboarding.assessment.KotexMainFlowFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger-android injector that fills the members of each KotexMainFlowFragment instance.
 */
@dagger.Subcomponent
public interface FifthScreenInjector extends AndroidInjector<KotexMainFlowFragment> {

    @dagger.Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<KotexMainFlowFragment> {
    }
}
