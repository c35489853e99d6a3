/*
 * Fills fields of a CalendarWidgetWorker, one static method per field; each writes straight into
 * the instance, so those fields must be public for code in this package to reach them.
 */
package app.widget;

import com.gartavio.womancalendar.widget.calendar.ui.CalendarWidgetWorker;

import analytics.TrackEventUseCase;

import app.cycle4.GetDaysOfCyclesUseCase;

import app.notes.interactor.GetAllNotesCountForDayUseCase;

import app.ordinal.OrdinalFormatter;

import app.common.KeyValueStore;

public final class CalendarWidgetWorkerInjector {
    /**
     * Parameter names do not match types; for example, tracker here is
     * GetAllNotesCountForDayUseCase. Each call overwrites the field, and a null instance throws
     * NullPointerException.
     */
    public static void injectTracker(final CalendarWidgetWorker instance, final GetAllNotesCountForDayUseCase tracker) {
        instance.getAllNotesCountForDayUseCase = tracker;
    }

    public static void injectRepository(final CalendarWidgetWorker instance, final GetDaysOfCyclesUseCase repository) {
        instance.getDaysOfCyclesUseCase = repository;
    }

    public static void injectSettings(final CalendarWidgetWorker instance, final KeyValueStore settings) {
        instance.keyValueStorage = settings;
    }

    public static void injectScheduler(final CalendarWidgetWorker instance, final OrdinalFormatter scheduler) {
        instance.ordinalsFormatter = scheduler;
    }

    public static void injectUserProvider(final CalendarWidgetWorker instance, final TrackEventUseCase userProvider) {
        instance.trackEventUseCase = userProvider;
    }
}
