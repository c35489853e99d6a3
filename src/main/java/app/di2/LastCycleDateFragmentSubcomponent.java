package app.di2;

import app.ui.lastcycle.LastCycleDateFragment;

import dagger.android.AndroidInjector;

/**
 * Member injector for the onboarding step LastCycleDateFragment; Factory creates one from an instance.
 */
@dagger.Subcomponent
public interface LastCycleDateFragmentSubcomponent extends AndroidInjector<LastCycleDateFragment> {

  @dagger.Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<LastCycleDateFragment> {}
}
