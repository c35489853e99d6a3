package app.di2;

import app.onboarding.calculation.CalculationFragment;

import dagger.android.AndroidInjector;

/**
 * Member injector for the onboarding calculation step CalculationFragment; Factory creates one from an instance.
 */
@dagger.Subcomponent(modules = {CalculationStepModule.class, app.inject.EditModeModule.class})
public interface CalculationFragmentSubcomponent extends AndroidInjector<CalculationFragment> {

  @dagger.Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<CalculationFragment> {}
}
