package app.di2;

import app.onboarding.weightheight.AddWeightAndHeightFragment;

import dagger.android.AndroidInjector;

/**
 * Member injector for the weight-loss onboarding step AddWeightAndHeightFragment; Factory creates one from an instance.
 */
@dagger.Subcomponent(modules = {app.onboarding.weightheight.AddWeightAndHeightModule.class, app.di2.StreakModule.class})
public interface AddWeightAndHeightFragmentSubcomponent extends AndroidInjector<AddWeightAndHeightFragment> {

  @dagger.Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AddWeightAndHeightFragment> {}
}
