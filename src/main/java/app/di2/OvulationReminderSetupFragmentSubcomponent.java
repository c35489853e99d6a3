package app.di2;

import com.gartavio.womancalendar.onboarding.step.reminder.ovulation.ui.OvulationReminderSetupFragment;

import dagger.android.AndroidInjector;

/**
 * Member injector for the onboarding ovulation reminder step; Factory creates one from an instance.
 */
@dagger.Subcomponent(modules = {PeriodReminderSetupModule.class})
public interface OvulationReminderSetupFragmentSubcomponent extends AndroidInjector<OvulationReminderSetupFragment> {

  @dagger.Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<OvulationReminderSetupFragment> {}
}
