/*
 * Injects LorveNiaSettingsActivity through a subcomponent that adds the ovulation reminder module
 * to the parent graph's bindings.
 */
package app.di2;

import com.gartavio.womancalendar.reminder.ovulation.ui.LorveNiaSettingsActivity;

import dagger.android.AndroidInjector;

/**
 * Member injector for LorveNiaSettingsActivity; Builder is its AndroidInjector.Factory.
 */
@dagger.Subcomponent(modules = {app.lorvenia.OvulationReminderModule.class})
public interface OvulationReminderSettingsActivitySubcomponent
	extends AndroidInjector<LorveNiaSettingsActivity> {

  // Named Builder yet declared as a Subcomponent.Factory, so callers use create with the activity
  // instance.
  @dagger.Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<LorveNiaSettingsActivity> {}
}
