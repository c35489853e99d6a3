/*
 * Keeps the pills reminder form's state only in the Moxy view state. Each change the view reports
 * is sent straight back as a view command. The first attached view gets the defaults.
 */
package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.pills.mvp;

import moxy.MvpPresenter;

public class PillPresenter extends MvpPresenter<PillViewContract> {

	public PillPresenter() {
	}

	public void onPillsCountChanged(int count) {
		getViewState().setPillsCount(count);
	}

	public void onRepeatChanged(boolean isChecked) {
		getViewState().setReminderRepeatState(isChecked);
	}
	public void onTimeChanged(int hour, int minute) {
		getViewState().setNotificationTime(hour, minute);
	}

	@Override
	protected void onFirstViewAttach() {
		super.onFirstViewAttach();
		// Defaults: 28 pills, repeat on, and a reminder at 22:00.
		getViewState().setPillsCount(28);
		getViewState().setReminderRepeatState(true);
		getViewState().setNotificationTime(22, 0);
		// Null text makes PillView keep whatever the text field already holds.
		getViewState().setNotificationText(null);
	}
}
