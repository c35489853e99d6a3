/*
 * Writes cycle and tracking use cases into a SmallWidgetWorker's public fields. Each static method
 * is one assignment with no null check, and parameter names such as settings do not match the
 * field they fill.
 */
package app.widget.injector;

import analytics.TrackEventUseCase;
import app.cycle4.FindDayOfCycleUseCase;
import app.cycle4.GetNextCycleUseCase;
import com.gartavio.womancalendar.widget.small.ui.SmallWidgetWorker;

public final class SmallWidgetWorkerInjector {
    public static void injectSettings(SmallWidgetWorker target, FindDayOfCycleUseCase settings) {
        target.findDayOfCycleUseCase = settings;
    }

    public static void injectRepository(SmallWidgetWorker target, GetNextCycleUseCase repository) {
        target.getNextCycleUseCase = repository;
    }

    public static void injectTracker(SmallWidgetWorker target, TrackEventUseCase tracker) {
        target.trackEventUseCase = tracker;
    }
}
