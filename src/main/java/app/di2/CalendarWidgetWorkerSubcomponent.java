/*
 * Declares the dagger-android injector for CalendarWidgetWorker, adding CalendarUseCaseModule and
 * ViewModule bindings for filling that worker's injected members.
 */
package app.di2;

import com.gartavio.womancalendar.widget.calendar.ui.CalendarWidgetWorker;

@dagger.Subcomponent(modules = {app.di.calendar2.CalendarUseCaseModule.class, injection.ViewModule.class})
public interface CalendarWidgetWorkerSubcomponent extends dagger.android.AndroidInjector<CalendarWidgetWorker> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<CalendarWidgetWorker> {}
}
