/*
 * Moxy view state for the reminder list screen, following one pattern per method. It builds a
 * ViewCommand, hands it to viewCommands.beforeApply, delivers the call to every attached view and
 * then calls afterApply, stopping after beforeApply when no view is attached. Only the reminder
 * list update uses AddToEndSingleStrategy, so it is the one command replayed to a view that
 * attaches later. Every launch command uses SkipStrategy and reaches only views attached at call
 * time.
 */
package reminder3;

import app.meta.SettingsBase;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class ReminderViewState extends MvpViewState<ReminderListView> implements ReminderListView{
    @Override
    public void launchDradarioReminderSettings() {
        LaunchDradarioReminderSettingsCommand launchDradarioReminderSettingsCommand = new LaunchDradarioReminderSettingsCommand();
        // The strategy sees the command before the view check, even though SkipStrategy will not
        // keep it.
        viewCommands.beforeApply(launchDradarioReminderSettingsCommand);

        // Without a view, this launch request is lost and afterApply is not called.
        if (hasNotView()) return;

        for (ReminderListView view : views) {
            view.launchDradarioReminderSettings();
        }

        viewCommands.afterApply(launchDradarioReminderSettingsCommand);
    }

    @Override
    public void launchDelayReminderSettings() {
        LaunchDelayReminderSettingsCommand launchDelayReminderSettingsCommand = new LaunchDelayReminderSettingsCommand();
        // Same record, check, deliver and afterApply order as launchDradarioReminderSettings.
        viewCommands.beforeApply(launchDelayReminderSettingsCommand);

        if (hasNotView()) return;

        for (ReminderListView view : views) {
            view.launchDelayReminderSettings();
        }

        viewCommands.afterApply(launchDelayReminderSettingsCommand);
    }

    @Override
    public void updateReminders(List<? extends SettingsBase> reminders) {
        // The command holds this list reference rather than a copy.
        UpdateRemindersCommand updateRemindersCommand = new UpdateRemindersCommand(reminders);
        viewCommands.beforeApply(updateRemindersCommand);

        // Unlike the launch methods, this update survives the early return because it stays queued
        // for replay on attach.
        if (hasNotView()) return;

        for (ReminderListView view : views) {
            view.updateReminders(reminders);
        }

        viewCommands.afterApply(updateRemindersCommand);
    }

    @Override
    public void launchOvulationReminderSettings() {
        LaunchOvulationReminderSettingsCommand launchOvulationReminderSettingsCommand = new LaunchOvulationReminderSettingsCommand();
        viewCommands.beforeApply(launchOvulationReminderSettingsCommand);

        // Returning here also skips afterApply, as in every other method of this class.
        if (hasNotView()) return;

        for (ReminderListView view : views) {
            view.launchOvulationReminderSettings();
        }

        viewCommands.afterApply(launchOvulationReminderSettingsCommand);
    }

    @Override
    public void launchMultiTimeReminderSettings(int pillsPerDay) {
        // pillsPerDay is passed on unchanged with no range check, so 0 or a negative count reaches
        // the views as given.
        LaunchMultiTimeReminderSettingsCommand launchMultiTimeReminderSettingsCommand = new LaunchMultiTimeReminderSettingsCommand(pillsPerDay);
        viewCommands.beforeApply(launchMultiTimeReminderSettingsCommand);

        if (hasNotView()) return;

        for (ReminderListView view : views) {
            view.launchMultiTimeReminderSettings(pillsPerDay);
        }

        viewCommands.afterApply(launchMultiTimeReminderSettingsCommand);
    }

    @Override
    public void launchCycleReminderSettings() {
        // There are no arguments to capture, so the command carries only its tag and strategy.
        LaunchCycleReminderSettingsCommand launchCycleReminderSettingsCommand = new LaunchCycleReminderSettingsCommand();
        viewCommands.beforeApply(launchCycleReminderSettingsCommand);

        if (hasNotView()) return;

        for (ReminderListView view : views) {
            view.launchCycleReminderSettings();
        }

        viewCommands.afterApply(launchCycleReminderSettingsCommand);
    }

    @Override
    public void launchPeriodEndReminderSettings() {
        LaunchPeriodEndReminderSettingsCommand launchPeriodEndReminderSettingsCommand = new LaunchPeriodEndReminderSettingsCommand();
        viewCommands.beforeApply(launchPeriodEndReminderSettingsCommand);

        if (hasNotView()) return;

        // Each attached view gets the call in turn; an exception from one view stops delivery to
        // the rest and skips afterApply.
        for (ReminderListView view : views) {
            view.launchPeriodEndReminderSettings();
        }

        viewCommands.afterApply(launchPeriodEndReminderSettingsCommand);
    }


    public class UpdateRemindersCommand extends ViewCommand<ReminderListView> {
        public final List<? extends SettingsBase> reminders;

        UpdateRemindersCommand(List<? extends SettingsBase> reminders) {
            // Queuing the newest update replaces an older queued one, so a view that attaches late
            // gets only the latest list.
            super("updateReminders", AddToEndSingleStrategy.class);
            this.reminders = reminders;
        }

        @Override
        public void apply(ReminderListView mvpView) {
            mvpView.updateReminders(reminders);
        }
    }

    public class LaunchCycleReminderSettingsCommand extends ViewCommand<ReminderListView> {
        LaunchCycleReminderSettingsCommand() {
            // This command is not queued, so a view that attaches later never receives this
            // launch.
            super("launchCycleReminderSettings", SkipStrategy.class);
        }

        @Override
        public void apply(ReminderListView mvpView) {
            mvpView.launchCycleReminderSettings();
        }
    }

    public class LaunchOvulationReminderSettingsCommand extends ViewCommand<ReminderListView> {
        LaunchOvulationReminderSettingsCommand() {
            // The tag does not match the method name; apply still calls
            // launchOvulationReminderSettings.
            super("launchLorveNiaSettings", SkipStrategy.class);
        }

        @Override
        public void apply(ReminderListView mvpView) {
            mvpView.launchOvulationReminderSettings();
        }
    }

    public class LaunchDradarioReminderSettingsCommand extends ViewCommand<ReminderListView> {
        LaunchDradarioReminderSettingsCommand() {
            super("launchDradarioReminderSettings", SkipStrategy.class);
        }

        @Override
        public void apply(ReminderListView mvpView) {
            mvpView.launchDradarioReminderSettings();
        }
    }

    public class LaunchMultiTimeReminderSettingsCommand extends ViewCommand<ReminderListView> {
        public final int pillsPerDay;

        LaunchMultiTimeReminderSettingsCommand(int pillsPerDay) {
            // It is skipped like the other launch commands, but it keeps pillsPerDay so apply
            // passes on the value it was built with.
            super("launchMultiTimeReminderSettings", SkipStrategy.class);
            this.pillsPerDay = pillsPerDay;
        }

        @Override
        public void apply(ReminderListView mvpView) {
            mvpView.launchMultiTimeReminderSettings(pillsPerDay);
        }
    }

    public class LaunchPeriodEndReminderSettingsCommand extends ViewCommand<ReminderListView> {
        LaunchPeriodEndReminderSettingsCommand() {
            super("launchPeriodEndReminderSettings", SkipStrategy.class);
        }

        @Override
        public void apply(ReminderListView mvpView) {
            mvpView.launchPeriodEndReminderSettings();
        }
    }

    public class LaunchDelayReminderSettingsCommand extends ViewCommand<ReminderListView> {
        LaunchDelayReminderSettingsCommand() {
            // This command class has no fields, so every instance delivers the same call.
            super("launchDelayReminderSettings", SkipStrategy.class);
        }

        @Override
        public void apply(ReminderListView mvpView) {
            mvpView.launchDelayReminderSettings();
        }
    }
}
