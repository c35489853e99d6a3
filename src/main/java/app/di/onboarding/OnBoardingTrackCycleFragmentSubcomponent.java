package app.di.onboarding;

import onboarding6.OnBoardingTrackCycleFragment;

import dagger.android.AndroidInjector;

/**
 * Member injector for the onboarding track-cycle flow OnBoardingTrackCycleFragment; Factory creates one from an instance.
 */
@dagger.Subcomponent
public interface OnBoardingTrackCycleFragmentSubcomponent extends AndroidInjector<OnBoardingTrackCycleFragment> {

  @dagger.Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<OnBoardingTrackCycleFragment> {}
}
