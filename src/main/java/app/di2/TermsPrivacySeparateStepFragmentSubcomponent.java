package app.di2;

import onboarding.termsprivacy.TermsPrivacySeparateStepFragment;

/**
 * Dagger injector for TermsPrivacySeparateStepFragment (onboarding.termsprivacy); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface TermsPrivacySeparateStepFragmentSubcomponent extends dagger.android.AndroidInjector<TermsPrivacySeparateStepFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<TermsPrivacySeparateStepFragment> {
    }
}
