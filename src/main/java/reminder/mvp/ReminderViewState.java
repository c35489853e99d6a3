/*
 * Moxy view state for ReminderView: each view call is wrapped in a command, recorded in
 * viewCommands and forwarded to every attached view. Each command uses AddToEndSingleStrategy, so
 * only the latest command of its type stays queued and is replayed to views attached later.
 */
package reminder.mvp;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import org.threeten.bp.LocalTime;

public class ReminderViewState extends MvpViewState<ReminderView> implements ReminderView {

    @Override
    public void showDaysBeforeNewCycle(int day) {
        DaysBeforeCycleCommand daysBeforeCycleCommand = new DaysBeforeCycleCommand(day);
        // The command is recorded before views are checked, so a call made with no view attached
        // is still replayed on attach.
        viewCommands.beforeApply(daysBeforeCycleCommand);

        if (hasNotView()) {
            return;
        }

        for (ReminderView view : views) {
            view.showDaysBeforeNewCycle(day);
        }

        // Reached only when views exist; the early return above skips afterApply.
        viewCommands.afterApply(daysBeforeCycleCommand);
    }

    /**
     * Holds the day count so the call can be repeated on a view attached after it was made; its
     * tag is setReminderDaysBeforeNewCycle.
     */
    public class DaysBeforeCycleCommand extends ViewCommand<ReminderView> {
        public final int days;

        DaysBeforeCycleCommand(int days) {
            super("setReminderDaysBeforeNewCycle", AddToEndSingleStrategy.class);
            this.days = days;
        }

        @Override
        public void apply(ReminderView view) {
            view.showDaysBeforeNewCycle(days);
        }
    }


    @Override
    public void setActiveWithAnimation(boolean active, boolean animated) {
        // Same record, forward, afterApply order as showDaysBeforeNewCycle, with both flags kept
        // in one command.
        ReminderStateCommand reminderStateStateCommand = new ReminderStateCommand(active, animated);
        viewCommands.beforeApply(reminderStateStateCommand);

        if (hasNotView()) {
            return;
        }

        for (ReminderView view : views) {
            view.setActiveWithAnimation(active, animated);
        }

        viewCommands.afterApply(reminderStateStateCommand);
    }

    public class ReminderStateCommand extends ViewCommand<ReminderView> {
        public final boolean enabled;
        /**
         * notify holds the animated argument and is passed back in that position.
         */
        public final boolean notify;

        ReminderStateCommand(boolean enabled, boolean notify) {
            super("setReminderState", AddToEndSingleStrategy.class);
            this.enabled = enabled;
            this.notify = notify;
        }

        @Override
        public void apply(ReminderView view) {
            view.setActiveWithAnimation(enabled, notify);
        }
    }

    @Override
    public void setRemindTime(LocalTime time) {
        // The time is stored as given and replayed to each later view unchanged.
        ReminderTimeCommand reminderTimeCommand = new ReminderTimeCommand(time);
        viewCommands.beforeApply(reminderTimeCommand);

        if (hasNotView()) {
            return;
        }

        for (ReminderView view : views) {
            view.setRemindTime(time);
        }

        viewCommands.afterApply(reminderTimeCommand);
    }

    public class ReminderTimeCommand extends ViewCommand<ReminderView> {


        public final LocalTime time;

        ReminderTimeCommand(LocalTime time) {
            super("setReminderTime", AddToEndSingleStrategy.class);
            this.time = time;
        }

        @Override
        public void apply(ReminderView view) {
            view.setRemindTime(time);
        }
    }

    @Override
    public void setNotificationText(String text) {
        // The text is stored as given, null included, and replayed to each later view.
        NotificationTextCommand notificationTextCommand = new NotificationTextCommand(text);
        viewCommands.beforeApply(notificationTextCommand);

        if (hasNotView()) {
            return;
        }

        for (ReminderView view : views) {
            view.setNotificationText(text);
        }

        viewCommands.afterApply(notificationTextCommand);
    }

    public class NotificationTextCommand extends ViewCommand<ReminderView> {


        public final String text;

        NotificationTextCommand(String text) {
            super("setNotificationText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(ReminderView view) {
            view.setNotificationText(text);
        }
    }
}
