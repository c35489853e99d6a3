package app.di.onboarding;

import com.gartavio.womancalendar.onboarding.step.birth.ui.YearOfBirthFragment;

import dagger.android.AndroidInjector;

/**
 * Member injector for the onboarding step YearOfBirthFragment; Factory creates one from an instance.
 */
@dagger.Subcomponent
public interface YearOfBirthFragmentSubcomponent extends AndroidInjector<YearOfBirthFragment> {

  @dagger.Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<YearOfBirthFragment> {}
}
