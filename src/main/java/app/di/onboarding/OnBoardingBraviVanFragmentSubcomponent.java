package app.di.onboarding;

import app.garbetec.OnBoardingBraviVanFragment;

import dagger.android.AndroidInjector;

/**
 * Member injector for the onboarding pregnancy-planning flow OnBoardingBraviVanFragment; Factory creates one from an
 * instance.
 */
@dagger.Subcomponent
public interface OnBoardingBraviVanFragmentSubcomponent extends AndroidInjector<OnBoardingBraviVanFragment> {

  @dagger.Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<OnBoardingBraviVanFragment> {}
}
