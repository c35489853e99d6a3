package app.di2;

import app.onboarding.feelsupported.FeelSupportedFragment;

import dagger.android.AndroidInjector;

/**
 * Member injector for the onboarding step FeelSupportedFragment; Factory creates one from an instance.
 */
@dagger.Subcomponent
public interface FeelSupportedFragmentSubcomponent extends AndroidInjector<FeelSupportedFragment> {

  @dagger.Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<FeelSupportedFragment> {}
}
