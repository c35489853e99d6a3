/*
 * Records ReminderView calls and forwards them using Moxy's view state. Each method wraps its
 * arguments in a command and hands it to viewCommands.beforeApply. If at least one view is
 * attached, it then calls the same method on every attached view before viewCommands.afterApply.
 * With no view attached, the method returns right after beforeApply, so the command stays queued
 * and reaches a view only when one attaches.
 */
package app.reminder7;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import org.threeten.bp.LocalDate;

public class ReminderSettingsViewState extends MvpViewState<ReminderView> implements ReminderView {

    @Override
    public void setNotificationTime(int hour, int minute) {
        // Every command here uses AddToEndSingleStrategy, which keeps only the newest command of
        // each class in the queue. After setNotificationTime(8, 0) and then (9, 30) with no view
        // attached, a view that attaches receives only (9, 30).
        SetReminderTimeCommand command = new SetReminderTimeCommand(hour, minute);
        this.viewCommands.beforeApply(command);
        // beforeApply runs before this check, so the command is queued whether or not views exist,
        // and afterApply runs only when views have received it.
        if (this.hasNotView()) {
            return;
        }

        for (Object tag : this.views) {
            ReminderView view = (ReminderView) tag;
            view.setNotificationTime(hour, minute);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void setInsertionDate(LocalDate insertionDate) {
        SetInsertionDateCommand command = new SetInsertionDateCommand(insertionDate);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (Object tag : this.views) {
            ReminderView view = (ReminderView) tag;
            view.setInsertionDate(insertionDate);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void setNotificationText(String text) {
        SetNotificationTextCommand command = new SetNotificationTextCommand(text);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (Object tag : this.views) {
            ReminderView view = (ReminderView) tag;
            view.setNotificationText(text);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void setUsageTerm(int usageTerm) {
        SetUsageTermCommand command = new SetUsageTermCommand(usageTerm);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (Object tag : this.views) {
            ReminderView view = (ReminderView) tag;
            view.setUsageTerm(usageTerm);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Each command class keeps its arguments in final fields and, in apply, repeats the original
     * call on the view it is given, which is how queued calls reach views that attach later.
     */
    public class SetInsertionDateCommand extends ViewCommand<ReminderView> {
        public final LocalDate insertionDate;

        SetInsertionDateCommand(LocalDate insertionDate) {
            // The string is the command tag, and AddToEndSingleStrategy.class sets how the queue
            // treats the command.
            super("setInsertionDate", AddToEndSingleStrategy.class);
            this.insertionDate = insertionDate;
        }

        @Override
        public void apply(ReminderView viewState) {
            viewState.setInsertionDate(this.insertionDate);
        }
    }

    public class SetNotificationTextCommand extends ViewCommand<ReminderView> {
        public final String text;

        SetNotificationTextCommand(String text) {
            super("setNotificationText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(ReminderView viewState) {
            viewState.setNotificationText(this.text);
        }
    }

    public class SetReminderTimeCommand extends ViewCommand<ReminderView> {
        public final int hour;
        public final int minute;

        SetReminderTimeCommand(int hour, int minute) {
            super("setReminderTime", AddToEndSingleStrategy.class);
            this.hour = hour;
            this.minute = minute;
        }

        @Override
        public void apply(ReminderView viewState) {
            viewState.setNotificationTime(this.hour, this.minute);
        }
    }

    public class SetUsageTermCommand extends ViewCommand<ReminderView> {
        public final int usageTerm;

        SetUsageTermCommand(int usageTerm) {
            super("setUsageTerm", AddToEndSingleStrategy.class);
            this.usageTerm = usageTerm;
        }

        @Override
        public void apply(ReminderView viewState) {
            viewState.setUsageTerm(this.usageTerm);
        }
    }

}
