package app.di.onboarding;

import app.onboarding2.OnBoardingMainFlowFragment;

import dagger.android.AndroidInjector;

/**
 * Member injector for the onboarding main flow fragment; Factory creates one from an instance.
 */
@dagger.Subcomponent(modules = {OnBoardingModule.class, OnBoardingMainFlowFragmentSubcomponent.FragmentModule.class})
public interface OnBoardingMainFlowFragmentSubcomponent extends AndroidInjector<OnBoardingMainFlowFragment> {

  @dagger.Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<OnBoardingMainFlowFragment> {}

  /** OnBoardingModule bills through the flow fragment and reads its activity from it. */
  @dagger.Module
  interface FragmentModule {
    @dagger.Binds
    androidx.fragment.app.Fragment bindFragment(OnBoardingMainFlowFragment fragment);
  }
}
