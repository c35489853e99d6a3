package app.di2;

import bz.LoadingFragment;

/**
 * Dagger injector for the onboarding step LoadingFragment.
 */
@dagger.Subcomponent
public interface LoadingFragmentSubcomponent extends dagger.android.AndroidInjector<LoadingFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<LoadingFragment> {
    }
}
