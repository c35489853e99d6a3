/*
 * Declares the dagger-android injector for CalendarEditActivity; its Factory takes the activity
 * instance, and the four listed modules add bindings visible only to that injection.
 */
package app.di2;

import com.gartavio.womancalendar.calendar.edit.ui.CalendarEditActivity;

@dagger.Subcomponent(modules = {calendar.edit2.CalendarEditModule.class, app.inject.EditModeModule.class, app.di.provider2.PromoBannerModule.class, app.injection2.PromoBannerModule.class})
public interface CalendarEditActivitySubcomponent extends dagger.android.AndroidInjector<CalendarEditActivity> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<CalendarEditActivity> {}
}
