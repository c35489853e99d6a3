package app.di.onboarding;

import onboarding.briravik.BriravikFragment;

import dagger.android.AndroidInjector;

/**
 * Member injector for the onboarding step BriravikFragment; Factory creates one from an instance.
 */
@dagger.Subcomponent(modules = {app.briravik.BriravikPresenterFactory.class})
public interface BriravikFragmentSubcomponent extends AndroidInjector<BriravikFragment> {

  @dagger.Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<BriravikFragment> {}
}
