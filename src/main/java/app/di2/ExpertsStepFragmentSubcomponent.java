/*
 * Injects ExpertsStepFragment using only bindings from the parent graph, since this subcomponent
 * lists no modules.
 */
package app.di2;

import app.injection.experts.ExpertsStepFragment;

/**
 * Dagger injector for the onboarding step ExpertsStepFragment.
 */
@dagger.Subcomponent
public interface ExpertsStepFragmentSubcomponent extends dagger.android.AndroidInjector<ExpertsStepFragment> {
    /**
     * create binds the given fragment as an instance.
     */
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<ExpertsStepFragment> {
    }
}
