/*
 * Declares the dagger-android injector for MultitimeReminderSettingsActivity, with
 * MultitimeReminderModule supplying bindings visible only while injecting that activity.
 */
package app.di2;

import com.gartavio.womancalendar.reminder.multitime.ui.MultitimeReminderSettingsActivity;

@dagger.Subcomponent(modules = {app.di7.MultitimeReminderModule.class})
public interface MultitimeReminderSettingsActivitySubcomponent extends dagger.android.AndroidInjector<MultitimeReminderSettingsActivity> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<MultitimeReminderSettingsActivity> {}
}
