/*
 * Injects PeriodEndReminderSettingsActivity through a subcomponent that adds the period-end
 * reminder module to the parent graph's bindings.
 */
package app.di2;

import com.gartavio.womancalendar.reminder.periodEnd.ui.PeriodEndReminderSettingsActivity;

import dagger.android.AndroidInjector;

/**
 * Member injector for PeriodEndReminderSettingsActivity; Builder is its AndroidInjector.Factory.
 */
@dagger.Subcomponent(modules = {reminder.periodend.di.PeriodEndReminderModule.class})
public interface PeriodEndReminderSettingsActivitySubcomponent
	extends AndroidInjector<PeriodEndReminderSettingsActivity> {

  // Despite the Builder name this is a Subcomponent.Factory, and dagger-android calls create with
  // the activity instance.
  @dagger.Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<PeriodEndReminderSettingsActivity> {}
}
