/*
 * Keeps the patch reminder's start date and notification time in the view state. Picker results
 * come back through onStartDateChanged and onTimeChanged, and the first attach sets today's date
 * and a 22:00 reminder.
 */
package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.patch.mvp;

import moxy.MvpPresenter;

import org.threeten.bp.LocalDate;

public class PatchReminderPresenter extends MvpPresenter<PatchReminderViewContract> {

	public PatchReminderPresenter() {
	}

	public void onStartDateChanged(LocalDate date) {
		getViewState().setPatchStartDate(date);
	}

	public void onTimeChanged(int hour, int minute) {
		getViewState().setNotificationTime(hour, minute);
	}

	@Override
	protected void onFirstViewAttach() {
		super.onFirstViewAttach();
		// The date, time and text commands go through the view state, so a view that attaches
		// later still receives them. A null text leaves the existing field text in place.
		getViewState().setPatchStartDate(LocalDate.now());
		getViewState().setNotificationTime(22, 0);
		getViewState().setNotificationText(null);
	}
}
