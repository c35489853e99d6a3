package app.di2;

import onboarding.experts.ExpertsFragment;

/**
 * Dagger injector for ExpertsFragment (onboarding.experts); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface ExpertsFragmentSubcomponent extends dagger.android.AndroidInjector<ExpertsFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<ExpertsFragment> {
    }
}
