/*
 * Declares a dagger-android subcomponent with no modules, so ConceptionPlanFragment resolves
 * against the parent component's graph.
 */
package app.di2;

import conceptionplan.ConceptionPlanFragment;

/**
 * Dagger injector for the onboarding step ConceptionPlanFragment.
 */
@dagger.Subcomponent
public interface ConceptionPlanFragmentSubcomponent extends dagger.android.AndroidInjector<ConceptionPlanFragment> {
    /**
     * create(fragment) returns an injector bound to that fragment instance.
     */
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<ConceptionPlanFragment> {
    }
}
