package app.di.onboarding;

import valleza.ValleZaRUFragment;

import dagger.android.AndroidInjector;

/**
 * Member injector for the onboarding step ValleZaRUFragment; Factory creates one from an instance.
 */
@dagger.Subcomponent(modules = {app.onboarding.valleza.ValleZaRUPresenterFactory.class})
public interface ValleZaRUFragmentSubcomponent extends AndroidInjector<ValleZaRUFragment> {

  @dagger.Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ValleZaRUFragment> {}
}
