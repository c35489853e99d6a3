/*
 * PillPresenter writes the pill count, repeat flag, notification time and notification text here,
 * and PillView gets them back through each command's apply when it attaches. Every setter queues
 * its command first, then forwards the call to the attached views. The queue keeps one command per
 * setter, so a view that attaches gets at most four calls, one per value.
 */
package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.pills.mvp;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Records each call as a command before passing it to the attached views, so a view that attaches
 * later gets the latest call of each method replayed.
 */
public class PillViewState extends MvpViewState<PillViewContract> implements PillViewContract {

	@Override
	public void setPillsCount(int count) {
		SetPillsCountCommand command = new SetPillsCountCommand(count);
		viewCommands.beforeApply(command);

		// Returning here skips afterApply too, and the command stays queued for the next view.
		if (hasNotView()) {
			return;
		}

		for (PillViewContract view : views) {
			view.setPillsCount(count);
		}

		viewCommands.afterApply(command);
	}

	public class SetPillsCountCommand extends ViewCommand<PillViewContract> {
		public final int count;

		SetPillsCountCommand(int count) {
			// AddToEndSingleStrategy makes a new count replace the queued one, so after 21 and
			// then 28 only 28 is replayed.
			super("setPillsCount", AddToEndSingleStrategy.class);
			this.count = count;
		}

		@Override
		public void apply(PillViewContract view) {
			view.setPillsCount(count);
		}
	}

	@Override
	public void setReminderRepeatState(boolean isChecked) {
		SetReminderRepeatStateCommand command = new SetReminderRepeatStateCommand(isChecked);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (PillViewContract view : views) {
			view.setReminderRepeatState(isChecked);
		}

		viewCommands.afterApply(command);
	}

	public class SetReminderRepeatStateCommand extends ViewCommand<PillViewContract> {
		public final boolean isChecked;

		SetReminderRepeatStateCommand(boolean isChecked) {
			super("setReminderRepeatState", AddToEndSingleStrategy.class);
			this.isChecked = isChecked;
		}

		@Override
		public void apply(PillViewContract view) {
			view.setReminderRepeatState(isChecked);
		}
	}

	@Override
	public void setNotificationTime(int hour, int minute) {
		SetNotificationTimeCommand command = new SetNotificationTimeCommand(hour, minute);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (PillViewContract view : views) {
			view.setNotificationTime(hour, minute);
		}

		viewCommands.afterApply(command);
	}

	public class SetNotificationTimeCommand extends ViewCommand<PillViewContract> {
		/**
		 * The values reach PillView unchecked, and PillView builds a LocalTime from them; for the
		 * default 22:00 this command holds hour 22 and minute 0.
		 */
		public final int hour;
		public final int minute;

		SetNotificationTimeCommand(int hour, int minute) {
			super("setNotificationTime", AddToEndSingleStrategy.class);
			this.hour = hour;
			this.minute = minute;
		}

		@Override
		public void apply(PillViewContract view) {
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

		for (PillViewContract view : views) {
			view.setNotificationText(text);
		}

		viewCommands.afterApply(command);
	}

	public class SetNotificationTextCommand extends ViewCommand<PillViewContract> {
		/**
		 * May be null: onFirstViewAttach sends null, the command keeps it, and a replay passes
		 * null again, so PillView keeps its current text.
		 */
		public final String text;

		SetNotificationTextCommand(String text) {
			super("setNotificationText", AddToEndSingleStrategy.class);
			this.text = text;
		}

		@Override
		public void apply(PillViewContract view) {
			view.setNotificationText(text);
		}
	}
}
