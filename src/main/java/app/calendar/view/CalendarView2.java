/*
 * Declares the commands a calendar presenter sends to its Moxy view, each with a strategy that
 * decides whether the command is kept for replay.
 */
package app.calendar.view;

import dayinfo.DayInfoSheetState;
import java.util.List;
import app.analytics.calendar.AnalyticsScreen;
import notes.Note;
import org.threeten.bp.LocalDate;
import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/** The view that CalendarViewState records commands for; one method per command. */
public interface CalendarView2 extends MvpView {
    /**
     * AddToEndSingleStrategy keeps only the latest call of this command, so a re-attached view
     * receives the newest value once.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void manageState(DayInfoSheetState state);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void manageAllLoggedSymptoms(boolean isOnlyLogged);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void updateSelectedDayInfo(LocalDate date, Integer shift, Integer comment, boolean isWeekend, Integer weeksCycle, Integer days);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void updateSelectedNotes(LocalDate date, List<? extends Note> notes);

    /**
     * SkipStrategy delivers the launch only to a view attached now and never replays it, so
     * re-attaching doesn't reopen the list.
     */
    @StateStrategyType(SkipStrategy.class)
    void launchSymptomList(LocalDate date, AnalyticsScreen source);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void updateStoryListDate(LocalDate date);
}
