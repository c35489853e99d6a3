/*
 * Moxy view state for BranoTixView on the self-care setup screen. Each of the five calls builds a
 * command carrying its ints or source, passes it to the queue's strategy and forwards the call to
 * every attached view. With no view attached, it returns after queueing. Only showBranoTix uses
 * AddToEndSingleStrategy, so the last year of birth, cycle length and goal are replayed to a view
 * that attaches later. The two ranges, the source and close use SkipStrategy and are never
 * replayed.
 */
package selfcareinitial;

import app.branotix.BranoTixView;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import settings.analytics.AnalyticsSource;

/**
 * View state of the self-care setup screen: buffers view calls so a view attached later is
 * brought up to date; each command's strategy decides what is kept.
 */
public class SelfCareInitialViewState extends MvpViewState<BranoTixView> implements BranoTixView {
    @Override
    public void showBranoTix(int yearOfBirth, int cycleLength, int goal) {
        ShowBranoTixCommand showBranoTixCommand = new ShowBranoTixCommand(yearOfBirth, cycleLength, goal);
        // The command is queued before the view check, and a later showBranoTix replaces it:
        // (1990, 28, 1) followed by (1991, 28, 1) replays only the second.
        viewCommands.beforeApply(showBranoTixCommand);

        // With no view attached, the stored command is all that remains of this call.
        if (hasNotView()) return;

        for (BranoTixView view : views) {
            view.showBranoTix(yearOfBirth, cycleLength, goal);
        }

        viewCommands.afterApply(showBranoTixCommand);
    }

    public class ShowBranoTixCommand extends ViewCommand<BranoTixView> {
        public final int yearOfBirth;
        public final int cycleLength;
        public final int goal;

        ShowBranoTixCommand(int yearOfBirth, int cycleLength, int goal) {
            super("showBranoTix", AddToEndSingleStrategy.class);
            this.yearOfBirth = yearOfBirth;
            this.cycleLength = cycleLength;
            this.goal = goal;
        }

        @Override
        public void apply(BranoTixView mvpView) {
            mvpView.showBranoTix(yearOfBirth, cycleLength, goal);
        }
    }

    @Override
    public void showBirthYearRange(int yearOfBirth, int minYear, int maxYear, int maxEuYear) {
        // The four ints are passed on unchanged; nothing here checks how yearOfBirth, minYear,
        // maxYear and maxEuYear relate to one another.
        ShowBirthYearRangeCommand showBirthYearRangeCommand = new ShowBirthYearRangeCommand(yearOfBirth, minYear, maxYear, maxEuYear);
        viewCommands.beforeApply(showBirthYearRangeCommand);

        if (hasNotView()) return;

        for (BranoTixView view : views) {
            view.showBirthYearRange(yearOfBirth, minYear, maxYear, maxEuYear);
        }

        viewCommands.afterApply(showBirthYearRangeCommand);
    }

    public class ShowBirthYearRangeCommand extends ViewCommand<BranoTixView> {
        public final int yearOfBirth;
        public final int minYear;
        public final int maxYear;
        public final int maxEuYear;

        ShowBirthYearRangeCommand(int yearOfBirth, int minYear, int maxYear, int maxEuYear) {
            // SkipStrategy, so a view attached after this call never receives the range, though a
            // replayed showBranoTix still gives it yearOfBirth.
            super("showBirthYearRange", SkipStrategy.class);
            this.yearOfBirth = yearOfBirth;
            this.minYear = minYear;
            this.maxYear = maxYear;
            this.maxEuYear = maxEuYear;
        }

        @Override
        public void apply(BranoTixView mvpView) {
            mvpView.showBirthYearRange(yearOfBirth, minYear, maxYear, maxEuYear);
        }
    }

    @Override
    public void showCycleLengthRange(int cycleLength, int minCycleLength, int maxCycleLength) {
        // Three ints passed on unchanged. This cycleLength travels separately from the one carried
        // by showBranoTix.
        ShowCycleLengthRangeCommand showCycleLengthRangeCommand = new ShowCycleLengthRangeCommand(cycleLength, minCycleLength, maxCycleLength);
        viewCommands.beforeApply(showCycleLengthRangeCommand);

        if (hasNotView()) return;

        for (BranoTixView view : views) {
            view.showCycleLengthRange(cycleLength, minCycleLength, maxCycleLength);
        }

        viewCommands.afterApply(showCycleLengthRangeCommand);
    }

    public class ShowCycleLengthRangeCommand extends ViewCommand<BranoTixView> {
        public final int cycleLength;
        public final int minCycleLength;
        public final int maxCycleLength;

        ShowCycleLengthRangeCommand(int cycleLength, int minCycleLength, int maxCycleLength) {
            // Like the birth year range, this is not replayed to a view that attaches later.
            super("showCycleLengthRange", SkipStrategy.class);
            this.cycleLength = cycleLength;
            this.minCycleLength = minCycleLength;
            this.maxCycleLength = maxCycleLength;
        }

        @Override
        public void apply(BranoTixView mvpView) {
            mvpView.showCycleLengthRange(cycleLength, minCycleLength, maxCycleLength);
        }
    }

    @Override
    public void showSource(AnalyticsSource source) {
        ShowSourceCommand showSourceCommand = new ShowSourceCommand(source);
        viewCommands.beforeApply(showSourceCommand);

        if (hasNotView()) return;

        for (BranoTixView view : views) {
            view.showSource(source);
        }

        viewCommands.afterApply(showSourceCommand);
    }

    public class ShowSourceCommand extends ViewCommand<BranoTixView> {
        public final AnalyticsSource source;

        ShowSourceCommand(AnalyticsSource source) {
            // The source is applied at most once to each view attached at the call and is not kept
            // in the queue.
            super("showSource", SkipStrategy.class);
            this.source = source;
        }

        @Override
        public void apply(BranoTixView mvpView) {
            mvpView.showSource(source);
        }
    }

    @Override
    public void close() {
        CloseCommand closeCommand = new CloseCommand();
        // close is Skip as well, so a close made while no view is attached is not delivered when
        // one attaches.
        viewCommands.beforeApply(closeCommand);

        if (hasNotView()) return;

        for (BranoTixView view : views) {
            view.close();
        }

        viewCommands.afterApply(closeCommand);
    }

    public class CloseCommand extends ViewCommand<BranoTixView> {

        CloseCommand() {
            super("close", SkipStrategy.class);
        }

        @Override
        public void apply(BranoTixView mvpView) {
            mvpView.close();
        }
    }
}
