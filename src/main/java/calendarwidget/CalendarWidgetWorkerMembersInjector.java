/*
 * Static helpers that write each dependency straight into a field of a CalendarWidgetWorker, one
 * field per method. They check nothing for null and keep no state, and a repeat call overwrites
 * the field.
 */
package calendarwidget;

import com.gartavio.womancalendar.widget.calendar.ui.CalendarWidgetWorker;

import app.common.KeyValueStore;

import analytics.TrackEventUseCase;

import app.cycle4.GetDaysOfCyclesUseCase;

import app.notes.interactor.GetAllNotesCountForDayUseCase;

import app.ordinal.OrdinalFormatter;

public final class CalendarWidgetWorkerMembersInjector {
    /**
     * Stores the notes-count use case in getAllNotesCountForDayUseCase.
     */
    public static void injectFeatureFlags(CalendarWidgetWorker instance,
                                          GetAllNotesCountForDayUseCase getAllNotesCountForDayUseCase) {
        instance.getAllNotesCountForDayUseCase = getAllNotesCountForDayUseCase;
    }

    public static void injectPreferences(CalendarWidgetWorker instance,
                                         GetDaysOfCyclesUseCase settings) {
        instance.getDaysOfCyclesUseCase = settings;
    }

    public static void injectRepository(CalendarWidgetWorker instance, KeyValueStore repository) {
        instance.keyValueStorage = repository;
    }

    /**
     * Stores the OrdinalFormatter passed as getUserSettingsUseCase in ordinalsFormatter.
     */
    public static void injectErrorReporter(CalendarWidgetWorker instance,
                                           OrdinalFormatter getUserSettingsUseCase) {
        instance.ordinalsFormatter = getUserSettingsUseCase;
    }

    /**
     * Stores the TrackEventUseCase passed as featureFlags in trackEventUseCase.
     */
    public static void injectSettings(CalendarWidgetWorker instance, TrackEventUseCase featureFlags) {
        instance.trackEventUseCase = featureFlags;
    }
}
