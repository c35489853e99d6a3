package app.di.onboarding;

import jalsanix.WelvaRixFragment;

import dagger.android.AndroidInjector;

/**
 * Member injector for the co-registration step WelvaRixFragment; Factory creates one from an instance.
 */
@dagger.Subcomponent(modules = {app.welvarix.WelvaRixModule.class})
public interface WelvaRixFragmentSubcomponent extends AndroidInjector<WelvaRixFragment> {

  @dagger.Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<WelvaRixFragment> {}
}
