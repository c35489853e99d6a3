package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.patch.mvp;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;
import org.threeten.bp.LocalDate;

/**
 * What PatchReminderPresenter shows. Every call is a state of the form, so the view state keeps
 * only the latest call of each method for views that attach later.
 */
public interface PatchReminderViewContract extends MvpView {
	@StateStrategyType(AddToEndSingleStrategy.class)
	void setPatchStartDate(LocalDate date);

	@StateStrategyType(AddToEndSingleStrategy.class)
	void setNotificationTime(int hour, int minute);

	@StateStrategyType(AddToEndSingleStrategy.class)
	void setNotificationText(String text);
}
