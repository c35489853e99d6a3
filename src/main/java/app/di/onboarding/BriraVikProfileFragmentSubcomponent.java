package app.di.onboarding;

import registration.BriraVikProfileFragment;

import dagger.android.AndroidInjector;

/**
 * Member injector for the onboarding step BriraVikProfileFragment; Factory creates one from an instance.
 */
@dagger.Subcomponent(modules = {onboarding.briravik.di.BriraVikProfileModule.class})
public interface BriraVikProfileFragmentSubcomponent extends AndroidInjector<BriraVikProfileFragment> {

  @dagger.Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<BriraVikProfileFragment> {}
}
