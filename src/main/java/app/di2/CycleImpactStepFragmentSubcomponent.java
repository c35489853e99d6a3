/*
 * Declares a dagger-android subcomponent that adds CycleImpactBlockModule's bindings to the parent
 * graph when injecting CycleImpactStepFragment.
 */
package app.di2;

import onboarding.cycleimpact.CycleImpactStepFragment;

/**
 * Dagger injector for the onboarding step CycleImpactStepFragment.
 */
@dagger.Subcomponent(modules = ry.CycleImpactBlockModule.class)
public interface CycleImpactStepFragmentSubcomponent extends dagger.android.AndroidInjector<CycleImpactStepFragment> {
    /**
     * create(fragment) returns an injector bound to that fragment instance.
     */
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<CycleImpactStepFragment> {
    }
}
