/*
 * Moxy view state for the cycle calendar screen, recording each view command so views that attach
 * later can have it replayed. Every interface method wraps its arguments in a matching command,
 * passes it to viewCommands.beforeApply, calls the same method on each attached view, then calls
 * afterApply. The strategy named in each command's constructor decides what stays queued. Setup,
 * cycle data and progress commands use add-to-end-single strategy and stay queued for replay.
 * Closing and recreation use one-execution strategy, so they are delivered once instead of being
 * replayed.
 */
package cycle.calendar;

import java.util.TreeMap;

import app.cycle3.CycleDay;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import org.threeten.bp.LocalDate;
import org.threeten.bp.YearMonth;

public class CycleCalendarViewState extends MvpViewState<CycleCalendarView> implements CycleCalendarView {

    @Override
    public void closeWithResult(CycleResult result) {
        CycleCalendarViewState.CloseWithResultCommand command =
                new CycleCalendarViewState.CloseWithResultCommand(result);
        // beforeApply runs first so the command is queued even with no view attached; the early
        // return then skips only the live calls and afterApply, leaving the command pending until
        // a view attaches.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CycleCalendarView view : views) {
            view.closeWithResult(result);
        }

        // afterApply lets the strategy act once the command has reached the views; for a
        // one-execution command this is where it leaves the queue.
        viewCommands.afterApply(command);
    }

    @Override
    public void recreateScreen() {
        CycleCalendarViewState.RecreateScreenCommand command =
                new CycleCalendarViewState.RecreateScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CycleCalendarView view : views) {
            view.recreateScreen();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideCalculationProgress() {
        CycleCalendarViewState.HideCalculationProgressCommand command =
                new CycleCalendarViewState.HideCalculationProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CycleCalendarView view : views) {
            view.hideCalculationProgress();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showCalculationProgress() {
        CycleCalendarViewState.ShowCalculationProgressCommand command =
                new CycleCalendarViewState.ShowCalculationProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CycleCalendarView view : views) {
            view.showCalculationProgress();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void updateCycles(TreeMap<LocalDate, CycleDay> cycles) {
        // The command keeps the same map instance the presenter passed in, so a replay hands the
        // view that map as it is at replay time.
        CycleCalendarViewState.UpdateCyclesCommand command =
                new CycleCalendarViewState.UpdateCyclesCommand(cycles);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CycleCalendarView view : views) {
            view.updateCycles(cycles);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void initCalendar(YearMonth startMonth, YearMonth endMonth) {
        CycleCalendarViewState.InitCalendarCommand command =
                new CycleCalendarViewState.InitCalendarCommand(startMonth, endMonth);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CycleCalendarView view : views) {
            view.initCalendar(startMonth, endMonth);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stores both months so a replayed command rebuilds the calendar with the range last sent.
     */
    public class InitCalendarCommand extends ViewCommand<CycleCalendarView> {
        public final YearMonth startMonth;
        public final YearMonth endMonth;

        InitCalendarCommand(YearMonth startMonth, YearMonth endMonth) {
            // Add-to-end-single keeps only the latest calendar setup queued, so a reattached view
            // gets one init with the newest range.
            super("initCalendar", AddToEndSingleStrategy.class);
            this.startMonth = startMonth;
            this.endMonth = endMonth;
        }

        @Override
        public void apply(CycleCalendarView view) {
            view.initCalendar(startMonth, endMonth);
        }
    }

    public class UpdateCyclesCommand extends ViewCommand<CycleCalendarView> {
        public final TreeMap<LocalDate, CycleDay> cycles;

        UpdateCyclesCommand(TreeMap<LocalDate, CycleDay> cycles) {
            super("updateCyclesDaysDates", AddToEndSingleStrategy.class);
            this.cycles = cycles;
        }

        @Override
        public void apply(CycleCalendarView view) {
            view.updateCycles(cycles);
        }
    }

    public class ShowCalculationProgressCommand extends ViewCommand<CycleCalendarView> {
        ShowCalculationProgressCommand() {
            super("showCalculationProgressView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CycleCalendarView view) {
            view.showCalculationProgress();
        }
    }

    public class HideCalculationProgressCommand extends ViewCommand<CycleCalendarView> {
        HideCalculationProgressCommand() {
            super("hideCalculationProgressView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CycleCalendarView view) {
            view.hideCalculationProgress();
        }
    }

    public class CloseWithResultCommand extends ViewCommand<CycleCalendarView> {
        public final CycleResult result;

        CloseWithResultCommand(CycleResult result) {
            // One-execution strategy means a view attaching after the close has run does not
            // receive this result again.
            super("closeWithResult", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(CycleCalendarView view) {
            view.closeWithResult(result);
        }
    }

    public class RecreateScreenCommand extends ViewCommand<CycleCalendarView> {
        RecreateScreenCommand() {
            // Also one-execution, so a screen recreated once is not told to recreate again when
            // its new view attaches.
            super("recreateScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CycleCalendarView view) {
            view.recreateScreen();
        }
    }
}
