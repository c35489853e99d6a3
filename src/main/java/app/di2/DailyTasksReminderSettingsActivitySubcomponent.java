package app.di2;

import com.gartavio.womancalendar.reminder.dailyTasks.ui.DailyTasksReminderSettingsActivity;

import dagger.android.AndroidInjector;

/**
 * Member injector for DailyTasksReminderSettingsActivity; Builder is its AndroidInjector.Factory. The
 * presenter is built from its constructor with the reminder use cases of OvulationReminderModule.
 */
@dagger.Subcomponent(modules = {app.lorvenia.OvulationReminderModule.class})
public interface DailyTasksReminderSettingsActivitySubcomponent
	extends AndroidInjector<DailyTasksReminderSettingsActivity> {

  @dagger.Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<DailyTasksReminderSettingsActivity> {}
}
