package app.di2;

import com.gartavio.womancalendar.calendar.main.ui.MainCalendarActivity;

/**
 * Dagger-android member injector for MainCalendarActivity; its Factory creates one from an
 * instance.
 */
public interface MainCalendarActivitySubcomponent extends dagger.android.AndroidInjector<MainCalendarActivity> {
    interface Factory extends dagger.android.AndroidInjector.Factory<MainCalendarActivity> {}
}
