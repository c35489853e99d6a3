/*
 * Five setters pass through here: two take an hour and minute, two take a text and one takes a
 * date. Each builds its command and lets the queue replace that method's older command. It returns
 * if no view is attached, and otherwise calls every view before reporting the command applied.
 * Each method has its own command class, so the queue holds at most one command per method, five
 * in all, and replays them to a view that attaches.
 */
package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.ring.mvp;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import org.threeten.bp.LocalDate;

/**
 * Records each call as a command before passing it to the attached views, so a view that attaches
 * later gets the latest call of each method replayed.
 */
public class RingReminderViewState extends MvpViewState<RingReminderMvpView> implements RingReminderMvpView {

    @Override
    public void setInsertionDate(LocalDate date) {
        SetInsertionDateCommand command = new SetInsertionDateCommand(date);
        viewCommands.beforeApply(command);

        // The command is queued already, so a date set before any view attaches still reaches the
        // first view.
        if (hasNotView()) {
            return;
        }

        for (RingReminderMvpView view : views) {
            view.setInsertionDate(date);
        }

        viewCommands.afterApply(command);
    }

    public class SetInsertionDateCommand extends ViewCommand<RingReminderMvpView> {
        /**
         * Kept for replay; LocalDate cannot change, so the replayed date equals the one sent.
         */
        public final LocalDate date;

        SetInsertionDateCommand(LocalDate date) {
            super("setInsertionDate", AddToEndSingleStrategy.class);
            this.date = date;
        }

        @Override
        public void apply(RingReminderMvpView view) {
            view.setInsertionDate(date);
        }
    }

    @Override
    public void setCheckNotificationTime(int hour, int minute) {
        // The check time and the plain notification time are separate commands, so setting one
        // never drops the other from the queue.
        SetCheckNotificationTimeCommand command = new SetCheckNotificationTimeCommand(hour, minute);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (RingReminderMvpView view : views) {
            view.setCheckNotificationTime(hour, minute);
        }

        viewCommands.afterApply(command);
    }

    public class SetCheckNotificationTimeCommand extends ViewCommand<RingReminderMvpView> {
        public final int hour;
        public final int minute;

        SetCheckNotificationTimeCommand(int hour, int minute) {
            // A check time of 9:30 followed by 10:00 leaves only the 10:00 command queued.
            super("setCheckNotificationTime", AddToEndSingleStrategy.class);
            this.hour = hour;
            this.minute = minute;
        }

        @Override
        public void apply(RingReminderMvpView view) {
            view.setCheckNotificationTime(hour, minute);
        }
    }

    @Override
    public void setExtractionNotificationText(String text) {
        // The extraction text and the notification text are kept apart in the same way, each with
        // its own command.
        SetExtractionNotificationTextCommand command = new SetExtractionNotificationTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (RingReminderMvpView view : views) {
            view.setExtractionNotificationText(text);
        }

        viewCommands.afterApply(command);
    }

    public class SetExtractionNotificationTextCommand extends ViewCommand<RingReminderMvpView> {
        public final String text;

        /**
         * Nothing checks the text, so whatever the presenter sends, null included, is stored and
         * replayed as given.
         */
        SetExtractionNotificationTextCommand(String text) {
            super("setExtractionNotificationText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(RingReminderMvpView view) {
            view.setExtractionNotificationText(text);
        }
    }

    @Override
    public void setNotificationTime(int hour, int minute) {
        SetNotificationTimeCommand command = new SetNotificationTimeCommand(hour, minute);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            // Returning here also skips afterApply, which runs only after the views were called.
            return;
        }

        for (RingReminderMvpView view : views) {
            view.setNotificationTime(hour, minute);
        }

        viewCommands.afterApply(command);
    }

    public class SetNotificationTimeCommand extends ViewCommand<RingReminderMvpView> {
        public final int hour;
        public final int minute;

        SetNotificationTimeCommand(int hour, int minute) {
            super("setNotificationTime", AddToEndSingleStrategy.class);
            this.hour = hour;
            this.minute = minute;
        }

        @Override
        public void apply(RingReminderMvpView view) {
            view.setNotificationTime(hour, minute);
        }
    }

    @Override
    public void setNotificationText(String text) {
        SetNotificationTextCommand command = new SetNotificationTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (RingReminderMvpView view : views) {
            view.setNotificationText(text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The strategy removes the old command and adds the new one at the end, so after a replay the
     * view sees the values in the order they were last set.
     */
    public class SetNotificationTextCommand extends ViewCommand<RingReminderMvpView> {
        public final String text;

        SetNotificationTextCommand(String text) {
            super("setNotificationText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(RingReminderMvpView view) {
            view.setNotificationText(text);
        }
    }
}
