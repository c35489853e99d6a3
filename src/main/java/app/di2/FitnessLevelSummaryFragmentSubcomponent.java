package app.di2;

import app.injector.fitness.FitnessLevelSummaryFragment;

import dagger.android.AndroidInjector;

/**
 * Member injector for the weight-loss onboarding step FitnessLevelSummaryFragment; Factory creates one from an instance.
 */
@dagger.Subcomponent
public interface FitnessLevelSummaryFragmentSubcomponent extends AndroidInjector<FitnessLevelSummaryFragment> {

  @dagger.Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<FitnessLevelSummaryFragment> {}
}
