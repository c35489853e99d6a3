/*
 * Declares the dagger-android injector for ReminderListActivity, with ReminderUseCaseModule
 * bindings available only while injecting it.
 */
package app.di2;

import com.gartavio.womancalendar.reminder.list.ui.ReminderListActivity;

@dagger.Subcomponent(modules = {app.reminder.di2.ReminderUseCaseModule.class})
public interface ReminderListActivitySubcomponent extends dagger.android.AndroidInjector<ReminderListActivity> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<ReminderListActivity> {}
}
