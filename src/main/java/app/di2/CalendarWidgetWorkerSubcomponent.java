package app.di2;

import com.gartavio.womancalendar.widget.calendar.ui.CalendarWidgetWorker;

/**
 * Dagger-android member injector for CalendarWidgetWorker; its Factory creates one from an
 * instance.
 */
public interface CalendarWidgetWorkerSubcomponent extends dagger.android.AndroidInjector<CalendarWidgetWorker> {
    interface Factory extends dagger.android.AndroidInjector.Factory<CalendarWidgetWorker> {}
}
