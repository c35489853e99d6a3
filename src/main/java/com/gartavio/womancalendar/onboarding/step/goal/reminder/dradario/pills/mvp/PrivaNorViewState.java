package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.pills.mvp;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Records each call as a command before passing it to the attached views, so a view that attaches
 * later gets the latest call of each method replayed.
 */
public class PrivaNorViewState extends MvpViewState<PrivaNorViewContract> implements PrivaNorViewContract {

	@Override
	public void setPillsCount(int count) {
		SetPillsCountCommand command = new SetPillsCountCommand(count);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (PrivaNorViewContract view : views) {
			view.setPillsCount(count);
		}

		viewCommands.afterApply(command);
	}

	public class SetPillsCountCommand extends ViewCommand<PrivaNorViewContract> {
		public final int count;

		SetPillsCountCommand(int count) {
			super("setPillsCount", AddToEndSingleStrategy.class);
			this.count = count;
		}

		@Override
		public void apply(PrivaNorViewContract view) {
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

		for (PrivaNorViewContract view : views) {
			view.setReminderRepeatState(isChecked);
		}

		viewCommands.afterApply(command);
	}

	public class SetReminderRepeatStateCommand extends ViewCommand<PrivaNorViewContract> {
		public final boolean isChecked;

		SetReminderRepeatStateCommand(boolean isChecked) {
			super("setReminderRepeatState", AddToEndSingleStrategy.class);
			this.isChecked = isChecked;
		}

		@Override
		public void apply(PrivaNorViewContract view) {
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

		for (PrivaNorViewContract view : views) {
			view.setNotificationTime(hour, minute);
		}

		viewCommands.afterApply(command);
	}

	public class SetNotificationTimeCommand extends ViewCommand<PrivaNorViewContract> {
		public final int hour;
		public final int minute;

		SetNotificationTimeCommand(int hour, int minute) {
			super("setNotificationTime", AddToEndSingleStrategy.class);
			this.hour = hour;
			this.minute = minute;
		}

		@Override
		public void apply(PrivaNorViewContract view) {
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

		for (PrivaNorViewContract view : views) {
			view.setNotificationText(text);
		}

		viewCommands.afterApply(command);
	}

	public class SetNotificationTextCommand extends ViewCommand<PrivaNorViewContract> {
		public final String text;

		SetNotificationTextCommand(String text) {
			super("setNotificationText", AddToEndSingleStrategy.class);
			this.text = text;
		}

		@Override
		public void apply(PrivaNorViewContract view) {
			view.setNotificationText(text);
		}
	}
}
