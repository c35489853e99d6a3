/*
 * Three form values pass through here: the start date, the notification time as hour and minute,
 * and the notification text. Each setter follows the same order. It builds the command and lets
 * the queue drop the older command of that method and keep the new one. It returns if no view is
 * attached, and otherwise calls every view and reports the command applied. The command classes
 * are inner classes, so each keeps a reference to this view state.
 */
package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.patch.mvp;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import org.threeten.bp.LocalDate;

/**
 * Records each call as a command before passing it to the attached views, so a view that attaches
 * later gets the latest call of each method replayed.
 */
public class PatchReminderViewState extends MvpViewState<PatchReminderViewContract> implements PatchReminderViewContract {

	@Override
	public void setPatchStartDate(LocalDate date) {
		SetPatchStartDateCommand command = new SetPatchStartDateCommand(date);
		viewCommands.beforeApply(command);

		// A call made while no view is attached is not lost, because the queued command is applied
		// when a view attaches.
		if (hasNotView()) {
			return;
		}

		for (PatchReminderViewContract view : views) {
			view.setPatchStartDate(date);
		}

		viewCommands.afterApply(command);
	}

	public class SetPatchStartDateCommand extends ViewCommand<PatchReminderViewContract> {
		/**
		 * LocalDate is immutable, so replaying the stored date later shows the same day the
		 * presenter sent.
		 */
		public final LocalDate date;

		SetPatchStartDateCommand(LocalDate date) {
			super("setPatchStartDate", AddToEndSingleStrategy.class);
			this.date = date;
		}

		@Override
		public void apply(PatchReminderViewContract view) {
			view.setPatchStartDate(date);
		}
	}

	@Override
	public void setNotificationTime(int hour, int minute) {
		// The hour and minute are stored as given, with no range check, and a replay passes them
		// on unchanged.
		SetNotificationTimeCommand command = new SetNotificationTimeCommand(hour, minute);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (PatchReminderViewContract view : views) {
			view.setNotificationTime(hour, minute);
		}

		viewCommands.afterApply(command);
	}

	public class SetNotificationTimeCommand extends ViewCommand<PatchReminderViewContract> {
		public final int hour;
		public final int minute;

		SetNotificationTimeCommand(int hour, int minute) {
			super("setNotificationTime", AddToEndSingleStrategy.class);
			this.hour = hour;
			this.minute = minute;
		}

		@Override
		public void apply(PatchReminderViewContract view) {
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

		for (PatchReminderViewContract view : views) {
			view.setNotificationText(text);
		}

		viewCommands.afterApply(command);
	}

	public class SetNotificationTextCommand extends ViewCommand<PatchReminderViewContract> {
		public final String text;

		SetNotificationTextCommand(String text) {
			super("setNotificationText", AddToEndSingleStrategy.class);
			this.text = text;
		}

		@Override
		public void apply(PatchReminderViewContract view) {
			view.setNotificationText(text);
		}
	}
}
