package app.di2;

import onboarding.cycleimpact.SelveVexStepFragment;

/**
 * Dagger injector for the onboarding step SelveVexStepFragment.
 */
@dagger.Subcomponent(modules = ry.SelveVexBlockModule.class)
public interface SelveVexStepFragmentSubcomponent extends dagger.android.AndroidInjector<SelveVexStepFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<SelveVexStepFragment> {
    }
}
