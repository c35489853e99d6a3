package app.di2;

import onboarding.welvarix.WelvaRixFragment;

/**
 * Dagger injector for WelvaRixFragment (onboarding.welvarix); its Factory creates one per injected instance.
 */
@dagger.Subcomponent(modules = {app.welvarix.WelvaRixModule.class})
public interface OnBoardingWelvaRixFragmentSubcomponent extends dagger.android.AndroidInjector<WelvaRixFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<WelvaRixFragment> {
    }
}
