/*
 * Declares a dagger-android subcomponent with no modules, so CycleLengthFragment resolves against
 * the parent component's graph.
 */
package app.di2;

import cyclelength2.CycleLengthFragment;

/**
 * Dagger injector for the onboarding step CycleLengthFragment.
 */
@dagger.Subcomponent
public interface CycleLengthFragmentSubcomponent extends dagger.android.AndroidInjector<CycleLengthFragment> {
    /**
     * create(fragment) returns an injector bound to that fragment instance.
     */
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<CycleLengthFragment> {
    }
}
