/*
 * Declares the dagger-android injector for MainCalendarActivity; it lists no modules, so its
 * bindings come from outside it.
 */
package app.di2;

import com.gartavio.womancalendar.calendar.main.ui.MainCalendarActivity;

@dagger.Subcomponent
public interface MainCalendarActivitySubcomponent extends dagger.android.AndroidInjector<MainCalendarActivity> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<MainCalendarActivity> {}
}
