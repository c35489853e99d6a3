/*
 * Static setters that write three dependencies straight into a CycleWidgetWorker's fields:
 * injectCycleRepository sets the day-of-cycle use case, injectImageLoader the ordinal formatter,
 * and injectAnalytics the event tracking use case. Nothing is checked, so passing null simply
 * stores null.
 */
package app.widget2;

import com.gartavio.womancalendar.widget.cycle.ui.CycleWidgetWorker;

import analytics.TrackEventUseCase;

import app.cycle4.FindDayOfCycleUseCase;

import app.ordinal.OrdinalFormatter;

public final class CycleWidgetWorkerMembersInjector {
  public static void injectCycleRepository(
      CycleWidgetWorker instance, FindDayOfCycleUseCase findDayOfCycleUseCase) {
    instance.findDayOfCycleUseCase = findDayOfCycleUseCase;
  }

  public static void injectImageLoader(
      CycleWidgetWorker instance, OrdinalFormatter ordinalFormatter) {
    instance.ordinalsFormatter = ordinalFormatter;
  }

  public static void injectAnalytics(
      CycleWidgetWorker instance, TrackEventUseCase trackEventUseCase) {
    instance.trackEventUseCase = trackEventUseCase;
  }
}
