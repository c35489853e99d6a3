/*
 * Implements OvulationReminderView for the presenter. Each call becomes a command that goes
 * through its strategy's beforeApply, is forwarded to each attached view, and then goes through
 * afterApply. The three setters use AddToEndSingleStrategy, so the latest of each is kept and
 * replayed. onCloseRequested uses SkipStrategy, so it reaches only views attached at that moment.
 */
package com.gartavio.womancalendar.onboarding.step.goal.reminder.ovulation.mvp;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Records each call as a command before passing it to the attached views; commands kept by their
 * strategy are replayed to views that attach later.
 */
public class OvulationReminderViewState extends MvpViewState<OvulationReminderView> implements OvulationReminderView {

    @Override
    public void setReminderInterval(int days) {
        SetReminderIntervalCommand command = new SetReminderIntervalCommand(days);
        // Queued before the view check, so an interval set while no view is attached still reaches
        // the view once it attaches; an earlier interval command is replaced.
        viewCommands.beforeApply(command);

        // Returning here skips both forwarding and afterApply, leaving the queued command for
        // replay.
        if (hasNotView()) {
            return;
        }

        for (OvulationReminderView view : views) {
            view.setReminderInterval(days);
        }

        viewCommands.afterApply(command);
    }

    public class SetReminderIntervalCommand extends ViewCommand<OvulationReminderView> {
        public final int days;

        SetReminderIntervalCommand(int days) {
            super("setReminderInterval", AddToEndSingleStrategy.class);
            this.days = days;
        }

        @Override
        public void apply(OvulationReminderView view) {
            view.setReminderInterval(days);
        }
    }

    @Override
    public void setNotificationTime(int hour, int minute) {
        // Hour and minute are stored unchecked; whatever the presenter passes is replayed as is.
        SetNotificationTimeCommand command = new SetNotificationTimeCommand(hour, minute);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OvulationReminderView view : views) {
            view.setNotificationTime(hour, minute);
        }

        viewCommands.afterApply(command);
    }

    public class SetNotificationTimeCommand extends ViewCommand<OvulationReminderView> {
        public final int hour;
        public final int minute;

        SetNotificationTimeCommand(int hour, int minute) {
            super("setNotificationTime", AddToEndSingleStrategy.class);
            this.hour = hour;
            this.minute = minute;
        }

        @Override
        public void apply(OvulationReminderView view) {
            view.setNotificationTime(hour, minute);
        }
    }

    @Override
    public void setNotificationText(String text) {
        // The text may be null, and null is stored and replayed unchanged.
        SetNotificationTextCommand command = new SetNotificationTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OvulationReminderView view : views) {
            view.setNotificationText(text);
        }

        viewCommands.afterApply(command);
    }

    public class SetNotificationTextCommand extends ViewCommand<OvulationReminderView> {
        public final String text;

        SetNotificationTextCommand(String text) {
            super("setNotificationText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(OvulationReminderView view) {
            view.setNotificationText(text);
        }
    }

    @Override
    public void onCloseRequested() {
        OnCloseRequestedCommand command = new OnCloseRequestedCommand();
        // SkipStrategy's beforeApply leaves the queue untouched, so nothing of this call is kept.
        viewCommands.beforeApply(command);

        // With no view attached, returning here drops the close request entirely.
        if (hasNotView()) {
            return;
        }

        for (OvulationReminderView view : views) {
            view.onCloseRequested();
        }

        viewCommands.afterApply(command);
    }

    public class OnCloseRequestedCommand extends ViewCommand<OvulationReminderView> {
        OnCloseRequestedCommand() {
            // Under SkipStrategy this command only passes through the strategy and is never
            // replayed.
            super("onCloseRequested", SkipStrategy.class);
        }

        @Override
        public void apply(OvulationReminderView view) {
            view.onCloseRequested();
        }
    }
}
