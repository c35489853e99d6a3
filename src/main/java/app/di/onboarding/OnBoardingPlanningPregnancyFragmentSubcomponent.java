package app.di.onboarding;

import app.garbetec.OnBoardingPlanningPregnancyFragment;

import dagger.android.AndroidInjector;

/**
 * Member injector for the onboarding pregnancy-planning flow OnBoardingPlanningPregnancyFragment; Factory creates one from an
 * instance.
 */
@dagger.Subcomponent
public interface OnBoardingPlanningPregnancyFragmentSubcomponent extends AndroidInjector<OnBoardingPlanningPregnancyFragment> {

  @dagger.Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<OnBoardingPlanningPregnancyFragment> {}
}
