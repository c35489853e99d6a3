package app.di.screens;

import app.onboarding.assessment.TirednessMainFlowFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger-android injector that fills the members of each TirednessMainFlowFragment instance.
 */
@dagger.Subcomponent(modules = {onboarding.tiredness.flow.TirednessMainFlowPresenterFactory.class})
public interface FourteenthScreenInjector extends AndroidInjector<TirednessMainFlowFragment> {

    @dagger.Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<TirednessMainFlowFragment> {
    }
}
