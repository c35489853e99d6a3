/*
 * Stands between ImplantReminderPresenter and its attached views. Each setter wraps its arguments
 * in a command, registers it with viewCommands, forwards the call to every attached view and then
 * reports it applied. The command objects are used again only when the queue replays them into a
 * view.
 */
package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.implant.mvp;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import org.threeten.bp.LocalDate;

/**
 * Records each call as a command before passing it to the attached views, so a view that attaches
 * later gets the latest call of each method replayed.
 */
public class ImplantReminderViewState extends MvpViewState<ImplantReminderMvpView> implements ImplantReminderMvpView {

    @Override
    public void setInsertionDate(LocalDate insertionDate) {
        SetInsertionDateCommand command = new SetInsertionDateCommand(insertionDate);
        // Registered before the view check, so a date set while no view is attached is still
        // queued for replay.
        viewCommands.beforeApply(command);

        // With no views, the loop and afterApply are skipped, leaving the command only in the
        // queue.
        if (hasNotView()) {
            return;
        }

        // Live views are called directly; command.apply is used only when the queue replays.
        for (ImplantReminderMvpView view : views) {
            view.setInsertionDate(insertionDate);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Inner, not static, so each command also keeps a reference to this view state.
     */
    public class SetInsertionDateCommand extends ViewCommand<ImplantReminderMvpView> {
        public final LocalDate insertionDate;

        SetInsertionDateCommand(LocalDate insertionDate) {
            // Passes the method name and the strategy class up to ViewCommand, which keeps both
            // with the command.
            super("setInsertionDate", AddToEndSingleStrategy.class);
            this.insertionDate = insertionDate;
        }

        @Override
        public void apply(ImplantReminderMvpView view) {
            // Replays the stored date, for example into a view that attaches after the date was
            // set while none was attached.
            view.setInsertionDate(insertionDate);
        }
    }

    @Override
    public void setUsageTerm(int usageTermYears) {
        SetUsageTermCommand command = new SetUsageTermCommand(usageTermYears);
        // As for the date, the term is queued even when no view is attached.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ImplantReminderMvpView view : views) {
            view.setUsageTerm(usageTermYears);
        }

        viewCommands.afterApply(command);
    }

    public class SetUsageTermCommand extends ViewCommand<ImplantReminderMvpView> {
        public final int usageTermYears;

        SetUsageTermCommand(int usageTermYears) {
            super("setUsageTerm", AddToEndSingleStrategy.class);
            // Stored as given; no range is checked here, so 0 or a negative term is queued and
            // replayed unchanged.
            this.usageTermYears = usageTermYears;
        }

        @Override
        public void apply(ImplantReminderMvpView view) {
            view.setUsageTerm(usageTermYears);
        }
    }

    @Override
    public void setNotificationTime(int hours, int minutes) {
        SetNotificationTimeCommand command = new SetNotificationTimeCommand(hours, minutes);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ImplantReminderMvpView view : views) {
            view.setNotificationTime(hours, minutes);
        }

        viewCommands.afterApply(command);
    }

    public class SetNotificationTimeCommand extends ViewCommand<ImplantReminderMvpView> {
        public final int hours;
        public final int minutes;

        SetNotificationTimeCommand(int hours, int minutes) {
            // Hours and minutes travel in one command, so a later view gets them as one call, for
            // example setNotificationTime(8, 30).
            super("setNotificationTime", AddToEndSingleStrategy.class);
            this.hours = hours;
            this.minutes = minutes;
        }

        @Override
        public void apply(ImplantReminderMvpView view) {
            view.setNotificationTime(hours, minutes);
        }
    }

    @Override
    public void setNotificationText(String notificationText) {
        SetNotificationTextCommand command = new SetNotificationTextCommand(notificationText);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ImplantReminderMvpView view : views) {
            view.setNotificationText(notificationText);
        }

        viewCommands.afterApply(command);
    }

    public class SetNotificationTextCommand extends ViewCommand<ImplantReminderMvpView> {
        public final String notificationText;

        SetNotificationTextCommand(String notificationText) {
            super("setNotificationText", AddToEndSingleStrategy.class);
            // A null text is stored and replayed unchanged; nothing here checks it.
            this.notificationText = notificationText;
        }

        @Override
        public void apply(ImplantReminderMvpView view) {
            view.setNotificationText(notificationText);
        }
    }
}
