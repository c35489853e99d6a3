/*
 * Records each reminder-screen update as a Moxy view command and forwards it to every attached
 * ReminderView. Each setter builds its command and passes it to viewCommands.beforeApply so the
 * queue keeps it. It returns early when no view is attached, and otherwise calls the same method
 * on each view and then afterApply. All five commands use AddToEndSingleStrategy, so the queue
 * keeps only the newest command of each kind. A view that attaches later is restored with the last
 * reminder time, insertion date, notification text, spiral type and usage term.
 */
package app.reminder4;

import dradario.DradarioType;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import org.threeten.bp.LocalDate;

public class ReminderViewState extends MvpViewState<ReminderView> implements ReminderView {
    /**
     * Stores the hour and minute so the queue can replay them to a view that attaches later.
     */
    public class SetReminderTimeCommand extends ViewCommand<ReminderView> {
        public final int hour;
        public final int minute;

        SetReminderTimeCommand(int hour, int minute) {
            super("setReminderTime", AddToEndSingleStrategy.class);
            this.hour = hour;
            this.minute = minute;
        }

        @Override
        public void apply(ReminderView mvpView) {
            mvpView.setReminderTime(hour, minute);
        }
    }

    @Override
    public void setReminderTime(int hour, int minute) {
        SetReminderTimeCommand setReminderTimeCommand = new SetReminderTimeCommand(hour, minute);
        // The command is queued before the view check, so the latest time is kept even while no
        // view is attached. For example, setReminderTime(8, 30) followed by setReminderTime(21, 0)
        // leaves only the 21:00 command in the queue.
        viewCommands.beforeApply(setReminderTimeCommand);

        // With no attached view the method stops here, and the queued command reaches the view
        // through replay when it attaches.
        if (hasNotView()) {
            return;
        }

        for (ReminderView view : views) {
            view.setReminderTime(hour, minute);
        }

        // For AddToEndSingleStrategy, afterApply leaves the queue as it is, so views that attach
        // later still receive this command.
        viewCommands.afterApply(setReminderTimeCommand);
    }

    /**
     * Keeps only the most recent insertion date for replay, because a newer command of this kind
     * replaces the older one in the queue.
     */
    public class SetInsertionDateCommand extends ViewCommand<ReminderView> {
        public final LocalDate date;

        SetInsertionDateCommand(LocalDate date) {
            super("setInsertionDate", AddToEndSingleStrategy.class);
            this.date = date;
        }

        @Override
        public void apply(ReminderView mvpView) {
            mvpView.setInsertionDate(date);
        }
    }

    @Override
    public void setInsertionDate(LocalDate date) {
        SetInsertionDateCommand setInsertionDateCommand = new SetInsertionDateCommand(date);
        viewCommands.beforeApply(setInsertionDateCommand);

        if (hasNotView()) {
            return;
        }

        for (ReminderView view : views) {
            view.setInsertionDate(date);
        }

        viewCommands.afterApply(setInsertionDateCommand);
    }

    /**
     * Holds the notification text exactly as it was passed, including null, and hands it unchanged
     * to each view.
     */
    public class SetNotificationTextCommand extends ViewCommand<ReminderView> {
        public final String text;

        SetNotificationTextCommand(String text) {
            super("setNotificationText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(ReminderView mvpView) {
            mvpView.setNotificationText(text);
        }
    }

    @Override
    public void setNotificationText(String text) {
        SetNotificationTextCommand setNotificationTextCommand = new SetNotificationTextCommand(text);
        viewCommands.beforeApply(setNotificationTextCommand);

        if (hasNotView()) {
            return;
        }

        for (ReminderView view : views) {
            view.setNotificationText(text);
        }

        viewCommands.afterApply(setNotificationTextCommand);
    }

    /**
     * Keeps the latest spiral type so a view that attaches later receives the current type rather
     * than a stale one.
     */
    public class SetSpiralTypeCommand extends ViewCommand<ReminderView> {
        public final DradarioType spiralType;

        SetSpiralTypeCommand(DradarioType spiralType) {
            super("setSpiralType", AddToEndSingleStrategy.class);
            this.spiralType = spiralType;
        }

        @Override
        public void apply(ReminderView mvpView) {
            mvpView.setSpiralType(spiralType);
        }
    }

    @Override
    public void setSpiralType(DradarioType spiralType) {
        SetSpiralTypeCommand setSpiralTypeCommand = new SetSpiralTypeCommand(spiralType);
        viewCommands.beforeApply(setSpiralTypeCommand);

        if (hasNotView()) {
            return;
        }

        for (ReminderView view : views) {
            view.setSpiralType(spiralType);
        }

        viewCommands.afterApply(setSpiralTypeCommand);
    }

    /**
     * Stores the usage term as an int and passes it to the view unchanged, without any range
     * check.
     */
    public class SetUsageTermCommand extends ViewCommand<ReminderView> {
        public final int usageTerm;

        SetUsageTermCommand(int usageTerm) {
            super("setUsageTerm", AddToEndSingleStrategy.class);
            this.usageTerm = usageTerm;
        }

        @Override
        public void apply(ReminderView mvpView) {
            mvpView.setUsageTerm(usageTerm);
        }
    }

    @Override
    public void setUsageTerm(int usageTerm) {
        SetUsageTermCommand setUsageTermCommand = new SetUsageTermCommand(usageTerm);
        viewCommands.beforeApply(setUsageTermCommand);

        if (hasNotView()) {
            return;
        }

        for (ReminderView view : views) {
            view.setUsageTerm(usageTerm);
        }

        viewCommands.afterApply(setUsageTermCommand);
    }

}
