package app.di2;

import app.onboarding.pin.SecurityPinStepFragment;

import dagger.android.AndroidInjector;

/**
 * Member injector for the onboarding step SecurityPinStepFragment; Factory creates one from an instance.
 */
@dagger.Subcomponent(modules = {SecurityPinStepModule.class})
public interface SecurityPinStepFragmentSubcomponent extends AndroidInjector<SecurityPinStepFragment> {

  @dagger.Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SecurityPinStepFragment> {}
}
