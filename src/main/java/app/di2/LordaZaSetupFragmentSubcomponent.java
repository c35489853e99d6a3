package app.di2;

import com.gartavio.womancalendar.onboarding.step.reminder.period.ui.LordaZaSetupFragment;

import dagger.android.AndroidInjector;

/**
 * Member injector for the onboarding period reminder step; Factory creates one from an instance.
 */
@dagger.Subcomponent(modules = {LordaZaSetupModule.class})
public interface LordaZaSetupFragmentSubcomponent extends AndroidInjector<LordaZaSetupFragment> {

  @dagger.Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<LordaZaSetupFragment> {}
}
