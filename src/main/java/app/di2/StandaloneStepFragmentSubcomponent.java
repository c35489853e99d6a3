/*
 * Declares no modules, so StandaloneStepFragment's injected members resolve only against bindings
 * already in the parent component.
 */
package app.di2;

import app.standalone.StandaloneStepFragment;

/**
 * Dagger injector for the onboarding step StandaloneStepFragment.
 */
@dagger.Subcomponent
public interface StandaloneStepFragmentSubcomponent extends dagger.android.AndroidInjector<StandaloneStepFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<StandaloneStepFragment> {
    }
}
