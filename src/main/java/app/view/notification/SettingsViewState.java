/*
 * Records each reminder-notification view call as a command that can be replayed to views attached
 * later, and forwards the call to the views attached now. Each setter wraps its arguments in a
 * command and registers it with viewCommands before checking for views. It then calls every
 * attached view and finally signals afterApply. The commands use AddToEndSingleStrategy, so a
 * newer command of the same kind replaces the older one in the queue.
 */
package app.view.notification;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import org.threeten.bp.LocalDate;

public class SettingsViewState extends MvpViewState<ReminderNotificationView> implements ReminderNotificationView {
        @Override
        public void setNotificationTime(int hour, int minute) {
            ReminderTimeCommand command = new ReminderTimeCommand(hour, minute);
            viewCommands.beforeApply(command);
            // Returning here still leaves the command queued by beforeApply, so a view attached
            // later receives it; only afterApply is skipped.
            if (hasNotView()) return;
            for (ReminderNotificationView view : views) {
                view.setNotificationTime(hour, minute);
            }
            // afterApply runs only after every attached view has been updated.
            viewCommands.afterApply(command);
        }

        @Override
        public void setNotificationText(String text) {
            NotificationTextCommand command = new NotificationTextCommand(text);
            viewCommands.beforeApply(command);
            if (hasNotView()) return;

            for (ReminderNotificationView view : views) {
                view.setNotificationText(text);
            }
            viewCommands.afterApply(command);
        }

        @Override
        public void setPatchStartDate(LocalDate date) {
            PatchStartDateCommand command = new PatchStartDateCommand(date);
            viewCommands.beforeApply(command);
            if (hasNotView()) return;

            for (ReminderNotificationView view : views) {
                view.setPatchStartDate(date);
            }
            viewCommands.afterApply(command);
        }

        /**
         * Holds the date for replay; a null date is stored and passed on unchanged.
         */
        public class PatchStartDateCommand extends ViewCommand<ReminderNotificationView> {
            public final LocalDate date;

            PatchStartDateCommand(LocalDate date) {
                super("setPatchStartDate", AddToEndSingleStrategy.class);
                this.date = date;
            }

            @Override
            public void apply(ReminderNotificationView view) {
                view.setPatchStartDate(date);
            }
        }

        public class ReminderTimeCommand extends ViewCommand<ReminderNotificationView> {
            public final int hour;
            public final int minute;

            ReminderTimeCommand(int hour, int minute) {
                super("setReminderTime", AddToEndSingleStrategy.class);
                this.hour = hour;
                this.minute = minute;
            }

            /**
             * Replays the stored values: a view that attaches after setNotificationTime(8, 30)
             * receives setNotificationTime(8, 30).
             */
            @Override
            public void apply(ReminderNotificationView view) {
                view.setNotificationTime(hour, minute);
            }
        }

        public class NotificationTextCommand extends ViewCommand<ReminderNotificationView> {
            public final String text;

            NotificationTextCommand(String text) {
                super("setNotificationText", AddToEndSingleStrategy.class);
                this.text = text;
            }


            @Override
            public void apply(ReminderNotificationView view) {
                view.setNotificationText(text);
            }
        }
    }
