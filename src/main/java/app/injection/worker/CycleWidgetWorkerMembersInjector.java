/*
 * Field injection helpers for CycleWidgetWorker. Each static method writes one dependency straight
 * into a worker field with no null check, so they must run before the worker reads those fields.
 */
package app.injection.worker;

import com.gartavio.womancalendar.widget.cycle.ui.CycleWidgetWorker;

import analytics.TrackEventUseCase;

import app.cycle4.FindDayOfCycleUseCase;
import app.ordinal.OrdinalFormatter;

public final class CycleWidgetWorkerMembersInjector {

    public static void injectNotifier(CycleWidgetWorker worker, FindDayOfCycleUseCase findDayOfCycleUseCase) {
        worker.findDayOfCycleUseCase = findDayOfCycleUseCase;
    }

    public static void injectFormatter(CycleWidgetWorker worker, OrdinalFormatter ordinalsFormatter) {
        worker.ordinalsFormatter = ordinalsFormatter;
    }

    public static void injectSession(CycleWidgetWorker worker, TrackEventUseCase trackEventUseCase) {
        worker.trackEventUseCase = trackEventUseCase;
    }
}
