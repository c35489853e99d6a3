package app.di2;

import com.gartavio.womancalendar.onboarding.step.reminder.ovulation.ui.LorveNiaSetupFragment;

import dagger.android.AndroidInjector;

/**
 * Member injector for the onboarding ovulation reminder step; Factory creates one from an instance.
 */
@dagger.Subcomponent(modules = {PeriodReminderSetupModule.class})
public interface LorveNiaSetupFragmentSubcomponent extends AndroidInjector<LorveNiaSetupFragment> {

  @dagger.Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<LorveNiaSetupFragment> {}
}
