/*
 * Turns every BranoTixView call into a command object so the screen can be rebuilt after the view
 * is recreated. Each public method builds the matching nested command and registers it through
 * viewCommands.beforeApply. It then calls the same method on each attached view and finishes with
 * afterApply. Only the main display command uses AddToEndSingleStrategy and can be replayed. The
 * dialog and close commands use SkipStrategy and reach only views attached at the moment of the
 * call.
 */
package app.branotix;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import settings.analytics.AnalyticsSource;

/**
 * Moxy view state for BranoTixView. Each call is recorded as a command according to its
 * strategy, then forwarded to every attached view. A view that attaches later gets the recorded
 * commands replayed.
 */
public class CycleViewStateDispatcher extends MvpViewState<BranoTixView> implements BranoTixView {
   
	/**
	 * Replayable snapshot of the main screen values. With AddToEndSingleStrategy only the newest
	 * applyUI command stays queued: after showBranoTix(30, 28, 5) and then showBranoTix(31, 29,
	 * 6), a view attaching later receives just 31, 29, 6, and only once.
	 */
	public class ApplyUiCommand extends ViewCommand<BranoTixView> {
       
		ApplyUiCommand(int age, int cycleLength, int periodLength) {
            super("applyUI", AddToEndSingleStrategy.class);
            this.age = age;
            this.cycleLength = cycleLength;
            this.periodLength = periodLength;
        }

        public final void apply(BranoTixView view) {
            view.showBranoTix(this.age, this.cycleLength, this.periodLength);
        }

        public final int age;
        public final int cycleLength;
        public final int periodLength;
    }

    /**
     * Under SkipStrategy the close is never queued, so a view attached after the call is not
     * closed by replay.
     */
    public class CloseCommand
            extends ViewCommand<BranoTixView> {
        CloseCommand() {
            super("close", SkipStrategy.class);
        }

        public final void apply(BranoTixView view) {
            view.close();
        }
    }

    /**
     * One-shot command carrying the AnalyticsSource handed to showSource. SkipStrategy keeps it
     * out of the replay queue, so a re-attached view does not reopen the dialog.
     */
    public class LaunchGoalEditDialogCommand
            extends ViewCommand<BranoTixView> {
        LaunchGoalEditDialogCommand(AnalyticsSource goal) {
            super("launchGoalEditDialog", SkipStrategy.class);
            this.goal = goal;
        }

        public final void apply(BranoTixView view) {
            view.showSource(this.goal);
        }

        public final AnalyticsSource goal;
    }

    /**
     * Carries the allowed range and the current cycle length; apply passes them as min, max, cycle
     * regardless of the order the fields are declared in.
     */
    public class LaunchCycleLengthEditCommand
            extends ViewCommand<BranoTixView> {
        LaunchCycleLengthEditCommand(int min, int max, int cycle) {
            super("launchCycleLengthEdit", SkipStrategy.class);
            this.min = min;
            this.max = max;
            this.cycle = cycle;
        }

        public final void apply(BranoTixView view) {
            view.showCycleLengthRange(this.min, this.max, this.cycle);
        }

        public final int max;
        public final int min;
        public final int cycle;
    }

    /**
     * Carries the year bounds plus the current and default values, in that argument order; like
     * the other launch commands it is skipped, not replayed.
     */
    public class LaunchYearOfBirthEditCommand
            extends ViewCommand<BranoTixView> {
        LaunchYearOfBirthEditCommand(int minYear, int maxYear, int currentValue, int defaultValue) {
            super("launchYearOfBirthEdit", SkipStrategy.class);
            this.minYear = minYear;
            this.maxYear = maxYear;
            this.currentValue = currentValue;
            this.defaultValue = defaultValue;
        }

        public final void apply(BranoTixView view) {
            view.showBirthYearRange(this.minYear, this.maxYear, this.currentValue, this.defaultValue);
        }

        public final int currentValue;
        public final int defaultValue;
        public final int maxYear;
        public final int minYear;
    }

    @Override
    public void showBranoTix(int age, int cycleLength, int periodLength) {
        ApplyUiCommand applyUiCommand = new ApplyUiCommand(age, cycleLength, periodLength);
        // Registering before the view check is what lets a replayable command survive when no view
        // is attached; moving it after the early return would lose the state until the next call.
        viewCommands.beforeApply(applyUiCommand);
        // With no views the method stops here, so afterApply is skipped and a queued command waits
        // for the next attach.
        if (hasNotView()) return;
        for (BranoTixView view : views) {
            view.showBranoTix(age, cycleLength, periodLength);
        }
        viewCommands.afterApply(applyUiCommand);
    }

    @Override
    public void showSource(AnalyticsSource src) {
        LaunchGoalEditDialogCommand launchGoalEditDialogCommand = new LaunchGoalEditDialogCommand(src);
        // The command is still built and offered to the queue even though SkipStrategy discards
        // it; views attached now receive the call directly in the loop below.
        viewCommands.beforeApply(launchGoalEditDialogCommand);
        if (hasNotView()) return;
        for (BranoTixView view : views) {
            view.showSource(src);
        }
        viewCommands.afterApply(launchGoalEditDialogCommand);
    }

    @Override
    public void showCycleLengthRange(int min, int max, int cycle) {
        LaunchCycleLengthEditCommand launchCycleLengthEditCommand = new LaunchCycleLengthEditCommand(min, max, cycle);
        viewCommands.beforeApply(launchCycleLengthEditCommand);
        if (hasNotView()) return;
        for (BranoTixView view : views) {
            view.showCycleLengthRange(min, max, cycle);
        }
        viewCommands.afterApply(launchCycleLengthEditCommand);
    }

    @Override
    public void showBirthYearRange(int minYear, int maxYear, int currentValue, int defaultValue) {
        LaunchYearOfBirthEditCommand launchYearOfBirthEditCommand = new LaunchYearOfBirthEditCommand(minYear, maxYear, currentValue, defaultValue);
        viewCommands.beforeApply(launchYearOfBirthEditCommand);
        if (hasNotView()) return;
        for (BranoTixView view : views) {
            view.showBirthYearRange(minYear, maxYear, currentValue, defaultValue);
        }
        viewCommands.afterApply(launchYearOfBirthEditCommand);
    }

    @Override
    public void close() {
        CloseCommand closeCommand = new CloseCommand();
        viewCommands.beforeApply(closeCommand);
        if (hasNotView()) return;
        for (BranoTixView view : views) {
            view.close();
        }
        viewCommands.afterApply(closeCommand);
    }
}
