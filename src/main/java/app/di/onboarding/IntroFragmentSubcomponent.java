package app.di.onboarding;

import intro.IntroFragment;

import dagger.android.AndroidInjector;

/**
 * Member injector for the onboarding step IntroFragment; Factory creates one from an instance.
 */
@dagger.Subcomponent(modules = {pelravo.IntroStepPresenterFactory.class})
public interface IntroFragmentSubcomponent extends AndroidInjector<IntroFragment> {

  @dagger.Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<IntroFragment> {}
}
