package app.di2;

import com.gartavio.womancalendar.onboarding.step.reminder.period.ui.PeriodReminderSetupFragment;

import dagger.android.AndroidInjector;

/**
 * Member injector for the onboarding period reminder step; Factory creates one from an instance.
 */
@dagger.Subcomponent(modules = {PeriodReminderSetupModule.class})
public interface PeriodReminderSetupFragmentSubcomponent extends AndroidInjector<PeriodReminderSetupFragment> {

  @dagger.Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PeriodReminderSetupFragment> {}
}
