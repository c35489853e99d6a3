/*
 * Sits between the spiral reminder presenter and its views. Each interface method wraps its
 * arguments in a command and hands it to the command queue. It then forwards the call to every
 * attached view and reports the command as applied. Every command here uses
 * AddToEndSingleStrategy, keyed by its method name, so the queue keeps at most one command per
 * method: the newest, placed at the end. A view that attaches later receives the queue in order
 * through each command's apply, which repeats the original call with the stored arguments.
 */
package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.spiral.mvp;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import org.threeten.bp.LocalDate;

/**
 * Records each call as a command before passing it to the attached views, so a view that attaches
 * later gets the latest call of each method replayed.
 */
public class SpiralReminderViewState extends MvpViewState<SpiralReminderMvpView> implements SpiralReminderMvpView {

    @Override
    public void setUsageTerm(int years) {
        // A new command is made per call so the argument is captured for replay to views that
        // attach later.
        SetUsageTermCommand command = new SetUsageTermCommand(years);
        // beforeApply must run before the hasNotView check, so the command is queued even with no
        // view attached. Here AddToEndSingleStrategy drops any earlier setUsageTerm command and
        // appends this one.
        viewCommands.beforeApply(command);

        // With no views the method stops here and afterApply is skipped; the queued command is
        // what a later view will get.
        if (hasNotView()) {
            return;
        }

        // Attached views get the call directly; the stored command serves only replay.
        for (SpiralReminderMvpView view : views) {
            view.setUsageTerm(years);
        }

        // Reached only after every attached view has handled the call. AddToEndSingleStrategy does
        // nothing at this point, so the command stays queued.
        viewCommands.afterApply(command);
    }

    /**
     * Holds the argument of one setUsageTerm call for replay; as an inner class, each instance
     * also keeps a reference to this view state.
     */
    public class SetUsageTermCommand extends ViewCommand<SpiralReminderMvpView> {
        public final int years;

        SetUsageTermCommand(int years) {
            // The strategy matches this tag to find and replace the previous command, so two
            // commands sharing a tag would overwrite each other.
            super("setUsageTerm", AddToEndSingleStrategy.class);
            this.years = years;
        }

        @Override
        public void apply(SpiralReminderMvpView view) {
            view.setUsageTerm(years);
        }
    }

    @Override
    public void setSpiralType(int position) {
        // Same order as setUsageTerm: queue first, then forward, then afterApply.
        SetSpiralTypeCommand command = new SetSpiralTypeCommand(position);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SpiralReminderMvpView view : views) {
            view.setSpiralType(position);
        }

        viewCommands.afterApply(command);
    }

    public class SetSpiralTypeCommand extends ViewCommand<SpiralReminderMvpView> {
        public final int position;

        SetSpiralTypeCommand(int position) {
            // This tag differs from setSpiralCheck's, so the latest of each is kept separately
            // even though both take a position.
            super("setSpiralType", AddToEndSingleStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(SpiralReminderMvpView view) {
            view.setSpiralType(position);
        }
    }

    @Override
    public void setSpiralCheck(int position) {
        SetSpiralCheckCommand command = new SetSpiralCheckCommand(position);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SpiralReminderMvpView view : views) {
            view.setSpiralCheck(position);
        }

        viewCommands.afterApply(command);
    }

    public class SetSpiralCheckCommand extends ViewCommand<SpiralReminderMvpView> {
        public final int position;

        SetSpiralCheckCommand(int position) {
            super("setSpiralCheck", AddToEndSingleStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(SpiralReminderMvpView view) {
            view.setSpiralCheck(position);
        }
    }

    @Override
    public void hideCheckNotification() {
        // Carries no arguments, so replay only repeats the call.
        HideCheckNotificationCommand command = new HideCheckNotificationCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SpiralReminderMvpView view : views) {
            view.hideCheckNotification();
        }

        viewCommands.afterApply(command);
    }

    public class HideCheckNotificationCommand extends ViewCommand<SpiralReminderMvpView> {
        HideCheckNotificationCommand() {
            // Its tag differs from showCheckNotification's, so both commands can sit in the queue
            // and their order decides what a new view sees. For example, show, hide, show leaves
            // hide then show, because the second show removes the first and goes to the end; a new
            // view gets hide and then show.
            super("hideCheckNotification", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SpiralReminderMvpView view) {
            view.hideCheckNotification();
        }
    }

    @Override
    public void setInsertionDate(LocalDate date) {
        // LocalDate from threetenbp is immutable, so keeping the reference means replay passes the
        // same date. A null date is stored and replayed as given.
        SetInsertionDateCommand command = new SetInsertionDateCommand(date);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SpiralReminderMvpView view : views) {
            view.setInsertionDate(date);
        }

        viewCommands.afterApply(command);
    }

    public class SetInsertionDateCommand extends ViewCommand<SpiralReminderMvpView> {
        public final LocalDate date;

        SetInsertionDateCommand(LocalDate date) {
            super("setInsertionDate", AddToEndSingleStrategy.class);
            this.date = date;
        }

        @Override
        public void apply(SpiralReminderMvpView view) {
            view.setInsertionDate(date);
        }
    }

    @Override
    public void setCheckNotificationTime(int hour, int minute) {
        // Hour and minute pass through unchecked; the stored values are whatever the presenter
        // sent.
        SetCheckNotificationTimeCommand command = new SetCheckNotificationTimeCommand(hour, minute);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SpiralReminderMvpView view : views) {
            view.setCheckNotificationTime(hour, minute);
        }

        viewCommands.afterApply(command);
    }

    public class SetCheckNotificationTimeCommand extends ViewCommand<SpiralReminderMvpView> {
        public final int hour;
        public final int minute;

        SetCheckNotificationTimeCommand(int hour, int minute) {
            // Its tag keeps it apart from setNotificationTime, so the check notification time and
            // the other notification time each keep their own latest value.
            super("setCheckNotificationTime", AddToEndSingleStrategy.class);
            this.hour = hour;
            this.minute = minute;
        }

        @Override
        public void apply(SpiralReminderMvpView view) {
            view.setCheckNotificationTime(hour, minute);
        }
    }

    @Override
    public void setCheckNotificationText(String text) {
        // A null text is stored and forwarded as null; nothing here substitutes a default.
        SetCheckNotificationTextCommand command = new SetCheckNotificationTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SpiralReminderMvpView view : views) {
            view.setCheckNotificationText(text);
        }

        viewCommands.afterApply(command);
    }

    public class SetCheckNotificationTextCommand extends ViewCommand<SpiralReminderMvpView> {
        public final String text;

        SetCheckNotificationTextCommand(String text) {
            super("setCheckNotificationText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(SpiralReminderMvpView view) {
            view.setCheckNotificationText(text);
        }
    }

    @Override
    public void setNotificationTime(int hour, int minute) {
        SetNotificationTimeCommand command = new SetNotificationTimeCommand(hour, minute);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SpiralReminderMvpView view : views) {
            view.setNotificationTime(hour, minute);
        }

        viewCommands.afterApply(command);
    }

    public class SetNotificationTimeCommand extends ViewCommand<SpiralReminderMvpView> {
        public final int hour;
        public final int minute;

        SetNotificationTimeCommand(int hour, int minute) {
            super("setNotificationTime", AddToEndSingleStrategy.class);
            this.hour = hour;
            this.minute = minute;
        }

        @Override
        public void apply(SpiralReminderMvpView view) {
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

        for (SpiralReminderMvpView view : views) {
            view.setNotificationText(text);
        }

        viewCommands.afterApply(command);
    }

    public class SetNotificationTextCommand extends ViewCommand<SpiralReminderMvpView> {
        public final String text;

        SetNotificationTextCommand(String text) {
            super("setNotificationText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(SpiralReminderMvpView view) {
            view.setNotificationText(text);
        }
    }

    @Override
    public void showCheckNotification() {
        // Views attached now see this directly. Later views get it from the queue, ordered against
        // any hideCheckNotification command.
        ShowCheckNotificationCommand command = new ShowCheckNotificationCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SpiralReminderMvpView view : views) {
            view.showCheckNotification();
        }

        viewCommands.afterApply(command);
    }

    public class ShowCheckNotificationCommand extends ViewCommand<SpiralReminderMvpView> {
        ShowCheckNotificationCommand() {
            super("showCheckNotification", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SpiralReminderMvpView view) {
            view.showCheckNotification();
        }
    }
}
