/*
 * Records calendar screen calls in a Moxy view state, so views attached now receive each call at
 * once and views attached later get the kept calls replayed. Each interface method wraps its
 * arguments in a matching inner command and passes it to the command queue's strategy through
 * beforeApply. Then, only if a view is attached, it forwards the same call to every attached view
 * and calls afterApply. On replay, the queue calls each command's apply method, which repeats the
 * original call with the stored arguments.
 */
package app.calendar.view;

import dayinfo.DayInfoSheetState;
import java.util.List;

import app.analytics.calendar.AnalyticsScreen;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import notes.Note;

import org.threeten.bp.LocalDate;

public class CalendarViewState extends MvpViewState<CalendarView2> implements CalendarView2 {

    @Override
    public void manageState(DayInfoSheetState state) {
        ManageStateCommand command = new ManageStateCommand(state);
        // beforeApply must run before the attached-view check, so the command is queued under its
        // strategy even when no view exists and can be replayed when one attaches.
        viewCommands.beforeApply(command);

        // With no attached view the method stops here, so the queued command is the only record of
        // this call until a view attaches.
        if (hasNotView()) {
            return;
        }

        // Every attached view receives the same state object, in the order the views are held.
        for (CalendarView2 calendarView : views) {
            calendarView.manageState(state);
        }

        // afterApply runs only after all attached views have received the call, letting the
        // strategy finish its handling of the delivered command.
        viewCommands.afterApply(command);
    }

    public class ManageStateCommand extends ViewCommand<CalendarView2> {
        public final DayInfoSheetState state;

        ManageStateCommand(DayInfoSheetState state2) {
            // AddToEndSingleStrategy removes any earlier queued command with the tag "manageState"
            // and appends this one, so a newly attached view gets only the latest sheet state.
            super("manageState", AddToEndSingleStrategy.class);
            state = state2;
        }

        @Override
        public void apply(CalendarView2 calendarView) {
            calendarView.manageState(state);
        }
    }

    @Override
    public void manageAllLoggedSymptoms(boolean isOnlyLogged) {
        ManageAllLoggedSymptomsCommand command = new ManageAllLoggedSymptomsCommand(isOnlyLogged);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CalendarView2 calendarView : views) {
            calendarView.manageAllLoggedSymptoms(isOnlyLogged);
        }

        viewCommands.afterApply(command);
    }

    public class ManageAllLoggedSymptomsCommand extends ViewCommand<CalendarView2> {
        public final boolean isOnlyLogged;

        ManageAllLoggedSymptomsCommand( boolean isOnlyLogged2) {
            // Same single-latest rule: after calls with true then false, a new view is replayed
            // only false.
            super("manageAllLoggedSymptoms", AddToEndSingleStrategy.class);
            isOnlyLogged = isOnlyLogged2;
        }

        @Override
        public void apply(CalendarView2 calendarView) {
            calendarView.manageAllLoggedSymptoms(isOnlyLogged);
        }
    }

    @Override
    public void updateSelectedDayInfo(LocalDate date, Integer shift, Integer comment, boolean isWeekend, Integer weeksCycle, Integer days) {
        // All six arguments are captured now; the Integer ones may be null, and the command stores
        // them unchanged.
        UpdateSelectedDayInfoCommand command = new UpdateSelectedDayInfoCommand(date, shift, comment, isWeekend, weeksCycle, days);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CalendarView2 calendarView : views) {
            calendarView.updateSelectedDayInfo(date, shift, comment, isWeekend, weeksCycle, days);
        }

        viewCommands.afterApply(command);
    }

    public class UpdateSelectedDayInfoCommand extends ViewCommand<CalendarView2> {
        public final LocalDate date;
        public final Integer shift;
        public final Integer comment;
        public final boolean isWeekend;
        public final Integer weeksCycle;
        public final Integer days;

        UpdateSelectedDayInfoCommand(LocalDate date2, Integer shift2, Integer comment2, boolean isWeekend2, Integer weeksCycle2, Integer days2) {
            // A later updateSelectedDayInfo call replaces this queued command instead of adding to
            // it, so replay shows only the newest selected day.
            super("updateSelectedDayInfo", AddToEndSingleStrategy.class);
            date = date2;
            shift = shift2;
            comment = comment2;
            isWeekend = isWeekend2;
            weeksCycle = weeksCycle2;
            days = days2;
        }

        @Override
        public void apply(CalendarView2 calendarView) {
            calendarView.updateSelectedDayInfo(date, shift, comment, isWeekend, weeksCycle, days);
        }
    }

    @Override
    public void updateSelectedNotes(LocalDate date, List<? extends Note> notes) {
        UpdateSelectedNotesCommand command = new UpdateSelectedNotesCommand(date, notes);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CalendarView2 calendarView : views) {
            calendarView.updateSelectedNotes(date, notes);
        }

        viewCommands.afterApply(command);
    }

    public class UpdateSelectedNotesCommand extends ViewCommand<CalendarView2> {
        public final LocalDate date;
        /**
         * The list reference is stored as passed in; no copy is made here, so replay delivers
         * whatever that list holds at that time.
         */
        public final List<? extends Note> notes;

        UpdateSelectedNotesCommand(LocalDate date2, List<? extends Note> notes2) {
            super("updateSelectedNotes", AddToEndSingleStrategy.class);
            date = date2;
            notes = notes2;
        }

        @Override
        public void apply(CalendarView2 calendarView) {
            calendarView.updateSelectedNotes(date, notes);
        }
    }

    @Override
    public void launchSymptomList(LocalDate date, AnalyticsScreen source) {
        LaunchSymptomListCommand command = new LaunchSymptomListCommand(date, source);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CalendarView2 calendarView : views) {
            calendarView.launchSymptomList(date, source);
        }

        viewCommands.afterApply(command);
    }

    public class LaunchSymptomListCommand extends ViewCommand<CalendarView2> {
        public final LocalDate date;
        public final AnalyticsScreen source;

        LaunchSymptomListCommand(LocalDate date2, AnalyticsScreen source2) {
            // SkipStrategy never keeps this command in the queue, so a launch requested while no
            // view is attached is lost, and a view that attaches later does not open the symptom
            // list again.
            super("launchSymptomList", SkipStrategy.class);
            date = date2;
            source = source2;
        }

        @Override
        public void apply(CalendarView2 calendarView) {
            calendarView.launchSymptomList(date, source);
        }
    }

    @Override
    public void updateStoryListDate(LocalDate date) {
        UpdateStoryListDateCommand command = new UpdateStoryListDateCommand(date);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CalendarView2 calendarView : views) {
            calendarView.updateStoryListDate(date);
        }

        viewCommands.afterApply(command);
    }

    public class UpdateStoryListDateCommand extends ViewCommand<CalendarView2> {
        public final LocalDate date;

        UpdateStoryListDateCommand(LocalDate date2) {
            // Only the most recent story list date is kept for replay.
            super("updateStoryListDate", AddToEndSingleStrategy.class);
            date = date2;
        }

        @Override
        public void apply(CalendarView2 calendarView) {
            calendarView.updateStoryListDate(date);
        }
    }
}
