/*
 * Lists no modules, so SexBlockIntercutFragment receives every injected member from the parent
 * component's bindings.
 */
package app.di2;

import app.onboarding.sex.SexBlockIntercutFragment;

/**
 * Dagger injector for the onboarding step SexBlockIntercutFragment.
 */
@dagger.Subcomponent
public interface SexBlockIntercutFragmentSubcomponent extends dagger.android.AndroidInjector<SexBlockIntercutFragment> {
    /**
     * Builds a new injector for each fragment instance.
     */
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<SexBlockIntercutFragment> {
    }
}
