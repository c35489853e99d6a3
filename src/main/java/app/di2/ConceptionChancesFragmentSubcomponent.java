/*
 * Declares a dagger-android subcomponent with no modules of its own, so ConceptionChancesFragment
 * resolves against the parent component's graph.
 */
package app.di2;

import onboarding.conception.ConceptionChancesFragment;

/**
 * Dagger injector for the onboarding step ConceptionChancesFragment.
 */
@dagger.Subcomponent
public interface ConceptionChancesFragmentSubcomponent extends dagger.android.AndroidInjector<ConceptionChancesFragment> {
    /**
     * create(fragment) returns an injector bound to that fragment instance.
     */
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<ConceptionChancesFragment> {
    }
}
