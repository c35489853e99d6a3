/*
 * Moxy view state for ReminderView: each call becomes a command that is recorded in the command
 * queue and then delivered to every attached view, so views attached later can be brought up to
 * date by replaying the stored commands. Every command uses AddToEndSingleStrategy, so only the
 * latest call of each kind is kept; showing 08:00 and then 09:30 with no view attached leaves just
 * the 09:30 time command for the next view.
 */
package app.reminder.ui2;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import org.threeten.bp.LocalTime;

public class ReminderViewState extends MvpViewState<ReminderView> implements ReminderView {
    @Override
    public void showActiveState(boolean active, boolean soundEnabled) {
        ReminderViewState.SetReminderStateCommand command = new ReminderViewState.SetReminderStateCommand(active, soundEnabled);
        // The command is recorded before the view check so that it is kept even when no view is
        // attached.
        viewCommands.beforeApply(command);

        // With no views, returning here skips afterApply, and the recorded command stays queued
        // for a view that attaches later.
        if(hasNotView()) {
            return;
        }

        Iterator viewIterator = views.iterator();

        // Each attached view receives the same arguments directly, not through the command's
        // apply.
        while(viewIterator.hasNext()) {
            ReminderView view = (ReminderView)viewIterator.next();
            view.showActiveState(active, soundEnabled);
        }

        // afterApply lets the command's strategy react once delivery to all views has finished.
        viewCommands.afterApply(command);
    }

    @Override
    public void showRemindAt(LocalTime time) {
        ReminderViewState.SetReminderTimeCommand command = new ReminderViewState.SetReminderTimeCommand(time);
        viewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        Iterator viewIterator = views.iterator();

        while(viewIterator.hasNext()) {
            ReminderView view = (ReminderView)viewIterator.next();
            view.showRemindAt(time);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setNotificationText(String notificationText) {
        ReminderViewState.SetNotificationTextCommand command = new SetNotificationTextCommand(notificationText);
        viewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        Iterator viewIterator = views.iterator();

        while(viewIterator.hasNext()) {
            ReminderView view = (ReminderView)viewIterator.next();
            view.setNotificationText(notificationText);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showDaysBeforeOvulation(int daysBeforeOvulation) {
        ReminderViewState.SetReminderDaysCommand command = new ReminderViewState.SetReminderDaysCommand(daysBeforeOvulation);
        viewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        Iterator viewIterator = views.iterator();

        while(viewIterator.hasNext()) {
            ReminderView view = (ReminderView)viewIterator.next();
            view.showDaysBeforeOvulation(daysBeforeOvulation);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Command replayed for showActiveState; its enabled and sound fields hold the active and
     * soundEnabled arguments.
     */
    public class SetReminderStateCommand extends ViewCommand<ReminderView> {
        public final boolean enabled;
        public final boolean sound;

        SetReminderStateCommand(boolean enabled, boolean sound) {
            // AddToEndSingleStrategy replaces an earlier queued command of this class with this
            // one; the tag string names the command.
            super("setReminderState", AddToEndSingleStrategy.class);
            this.enabled = enabled;
            this.sound = sound;
        }

        @Override
        public void apply(ReminderView view) {
            // Replay passes the stored values back in the same order as the original call.
            view.showActiveState(this.enabled, this.sound);
        }
    }

    public class SetReminderTimeCommand extends ViewCommand<ReminderView> {
        public final LocalTime time;

        SetReminderTimeCommand(LocalTime time) {
            super("setReminderTime", AddToEndSingleStrategy.class);
            this.time = time;
        }

        @Override
        public void apply(ReminderView view) {
            view.showRemindAt(this.time);
        }
    }

    public class SetNotificationTextCommand extends ViewCommand<ReminderView> {
        public final String text;

        SetNotificationTextCommand(String text) {
            // The text is stored as given, so a null text is replayed as null.
            super("setNotificationText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(ReminderView view) {
            view.setNotificationText(text);
        }
    }

    public class SetReminderDaysCommand extends ViewCommand<ReminderView> {
        public final int daysBeforeOvulation;

        SetReminderDaysCommand(int daysBeforeOvulation) {
            // The tag differs from the method name, showDaysBeforeOvulation, which this command
            // replays.
            super("setReminderDaysBeforeOvulation", AddToEndSingleStrategy.class);
            this.daysBeforeOvulation = daysBeforeOvulation;
        }

        @Override
        public void apply(ReminderView view) {
            view.showDaysBeforeOvulation(this.daysBeforeOvulation);
        }
    }
}
