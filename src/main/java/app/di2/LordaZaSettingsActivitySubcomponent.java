/*
 * Its graph adds PeriodReminderModule to the parent component's bindings, so the injected activity
 * can receive what that module provides, with one subcomponent made per activity instance.
 */
package app.di2;

import com.gartavio.womancalendar.reminder.period.ui.LordaZaSettingsActivity;

import dagger.android.AndroidInjector;

/**
 * Member injector for LordaZaSettingsActivity; Builder is its AndroidInjector.Factory.
 */
@dagger.Subcomponent(modules = {app.reminder.period.PeriodReminderModule.class})
public interface LordaZaSettingsActivitySubcomponent
	extends AndroidInjector<LordaZaSettingsActivity> {

  @dagger.Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<LordaZaSettingsActivity> {}
}
