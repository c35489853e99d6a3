/*
 * Lets dagger-android fill DradarioReminderSettingsActivity's members, taking its own bindings
 * from DradarioReminderModule on top of the parent graph.
 */
package app.di2;

import com.gartavio.womancalendar.reminder.dradario.ui.DradarioReminderSettingsActivity;

import dagger.android.AndroidInjector;

/**
 * Member injector for DradarioReminderSettingsActivity; Builder is its AndroidInjector.Factory.
 */
@dagger.Subcomponent(modules = {app.dradario.di.DradarioReminderModule.class})
public interface DradarioReminderSettingsActivitySubcomponent
	extends AndroidInjector<DradarioReminderSettingsActivity> {

  // Dagger goes by the annotation, not the name, so create takes the activity and binds it as an
  // instance.
  @dagger.Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<DradarioReminderSettingsActivity> {}
}
