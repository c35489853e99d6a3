/*
 * Dagger subcomponent that injects DelayReminderSettingsActivity using RingReminderModule together
 * with the parent graph's bindings; Builder creates one for each activity instance.
 */
package app.di2;

import com.gartavio.womancalendar.reminder.delay.ui.DelayReminderSettingsActivity;

import dagger.android.AndroidInjector;

@dagger.Subcomponent(modules = {reminder.ring.di.RingReminderModule.class})
public interface DelayReminderSettingsActivitySubcomponent
	extends AndroidInjector<DelayReminderSettingsActivity> {

  @dagger.Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<DelayReminderSettingsActivity> {}
}
