package app.di.screens;

import app.onboarding.assessment.PcosMainFlowFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger-android injector that fills the members of each PcosMainFlowFragment instance.
 */
@dagger.Subcomponent
public interface NinthScreenInjector extends AndroidInjector<PcosMainFlowFragment> {

    @dagger.Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<PcosMainFlowFragment> {
    }
}
