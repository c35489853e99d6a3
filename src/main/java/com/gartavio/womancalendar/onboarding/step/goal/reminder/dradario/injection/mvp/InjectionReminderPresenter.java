/*
 * Holds the injection reminder form's values only in its Moxy view state. On first attach it sends
 * the defaults: today as the start date, a four-week interval, 22:00 and no notification text.
 * Each update method passes one changed value straight to the view state without storing it in the
 * presenter.
 */
package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.injection.mvp;

import moxy.MvpPresenter;

import org.threeten.bp.LocalDate;

public class InjectionReminderPresenter extends MvpPresenter<InjectionReminderMvpView> {

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Init view values
        getViewState().setInjectionStartDate(LocalDate.now());
        getViewState().setInjectionInterval(4);
        getViewState().setNotificationTime(22, 0);
        getViewState().setNotificationText(null);
    }

    public void updateInjectionInterval(int interval) {
        getViewState().setInjectionInterval(interval);
    }

    public void updateInjectionStartDate(LocalDate injectionStartDate) {
        getViewState().setInjectionStartDate(injectionStartDate);
    }

    public void updateNotificationTime(int hours, int minutes) {
        getViewState().setNotificationTime(hours, minutes);
    }
}
