package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.pills.mvp;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * What PillPresenter shows. Every call is a state of the form, so the view state keeps
 * only the latest call of each method for views that attach later.
 */
public interface PillViewContract extends MvpView {
	@StateStrategyType(AddToEndSingleStrategy.class)
	void setPillsCount(int count);

	@StateStrategyType(AddToEndSingleStrategy.class)
	void setReminderRepeatState(boolean isChecked);

	@StateStrategyType(AddToEndSingleStrategy.class)
	void setNotificationTime(int hour, int minute);

	@StateStrategyType(AddToEndSingleStrategy.class)
	void setNotificationText(String text);
}
