package app.di2;

import app.onboarding.periodlength.PeriodLengthFragment;

import dagger.android.AndroidInjector;

/**
 * Member injector for the onboarding step PeriodLengthFragment; Factory creates one from an instance.
 */
@dagger.Subcomponent
public interface PeriodLengthFragmentSubcomponent extends AndroidInjector<PeriodLengthFragment> {

  @dagger.Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PeriodLengthFragment> {}
}
