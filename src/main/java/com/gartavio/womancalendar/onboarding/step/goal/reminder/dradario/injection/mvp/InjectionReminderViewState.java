/*
 * Stands between InjectionReminderPresenter and its attached views. Each setter builds a command
 * from its arguments and registers it with viewCommands. Only if views are attached does it call
 * each one and then report the command applied, so the queue still holds every call made while
 * detached.
 */
package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.injection.mvp;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import org.threeten.bp.LocalDate;

/**
 * Records each call as a command before passing it to the attached views, so a view that attaches
 * later gets the latest call of each method replayed.
 */
public class InjectionReminderViewState extends MvpViewState<InjectionReminderMvpView> implements InjectionReminderMvpView {

    @Override
    public void setInjectionStartDate(LocalDate injectionStartDate) {
        SetInjectionStartDateCommand command = new SetInjectionStartDateCommand(injectionStartDate);
        // Registered first, even with no view attached, so a start date set early is replayed once
        // a view attaches.
        viewCommands.beforeApply(command);

        // Without views, the method ends here; afterApply runs only after at least one view has
        // been called.
        if (hasNotView()) {
            return;
        }

        // Attached views receive the call directly, not through command.apply, which serves only
        // for replay.
        for (InjectionReminderMvpView view : views) {
            view.setInjectionStartDate(injectionStartDate);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Inner class, so each command keeps a reference to this view state besides its argument.
     */
    public class SetInjectionStartDateCommand extends ViewCommand<InjectionReminderMvpView> {
        public final LocalDate injectionStartDate;

        SetInjectionStartDateCommand(LocalDate injectionStartDate) {
            // Hands the method name and strategy class to ViewCommand, which stores them with the
            // command.
            super("setInjectionStartDate", AddToEndSingleStrategy.class);
            this.injectionStartDate = injectionStartDate;
        }

        @Override
        public void apply(InjectionReminderMvpView view) {
            // Replays the stored start date into a view that attaches later.
            view.setInjectionStartDate(injectionStartDate);
        }
    }

    @Override
    public void setInjectionInterval(int interval) {
        SetInjectionIntervalCommand command = new SetInjectionIntervalCommand(interval);
        // Queued before the view check, like the start date.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (InjectionReminderMvpView view : views) {
            view.setInjectionInterval(interval);
        }

        viewCommands.afterApply(command);
    }

    public class SetInjectionIntervalCommand extends ViewCommand<InjectionReminderMvpView> {
        public final int interval;

        SetInjectionIntervalCommand(int interval) {
            super("setInjectionInterval", AddToEndSingleStrategy.class);
            // Stored as given; no range check, so an interval of 0 or below is queued and replayed
            // unchanged.
            this.interval = interval;
        }

        @Override
        public void apply(InjectionReminderMvpView view) {
            view.setInjectionInterval(interval);
        }
    }

    @Override
    public void setNotificationTime(int hours, int minutes) {
        SetNotificationTimeCommand command = new SetNotificationTimeCommand(hours, minutes);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (InjectionReminderMvpView view : views) {
            view.setNotificationTime(hours, minutes);
        }

        viewCommands.afterApply(command);
    }

    public class SetNotificationTimeCommand extends ViewCommand<InjectionReminderMvpView> {
        public final int hours;
        public final int minutes;

        SetNotificationTimeCommand(int hours, int minutes) {
            // Both values stay in one command, so replay restores them together, for example
            // setNotificationTime(21, 0) as a single call.
            super("setNotificationTime", AddToEndSingleStrategy.class);
            this.hours = hours;
            this.minutes = minutes;
        }

        @Override
        public void apply(InjectionReminderMvpView view) {
            view.setNotificationTime(hours, minutes);
        }
    }

    @Override
    public void setNotificationText(String notificationText) {
        // Same order as the other setters: queue first, then attached views, then afterApply.
        SetNotificationTextCommand command = new SetNotificationTextCommand(notificationText);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (InjectionReminderMvpView view : views) {
            view.setNotificationText(notificationText);
        }

        viewCommands.afterApply(command);
    }

    public class SetNotificationTextCommand extends ViewCommand<InjectionReminderMvpView> {
        public final String notificationText;

        SetNotificationTextCommand(String notificationText) {
            super("setNotificationText", AddToEndSingleStrategy.class);
            // A null text is kept and replayed as is; nothing here checks it.
            this.notificationText = notificationText;
        }

        @Override
        public void apply(InjectionReminderMvpView view) {
            view.setNotificationText(notificationText);
        }
    }
}
