/*
 * Holds the implant reminder form's values only in its Moxy view state. On first attach it sends
 * the defaults: today's date, a one-year term, 22:00 and no notification text. Each update method
 * passes one changed value straight to the view state without keeping a copy in the presenter.
 */
package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.implant.mvp;

import moxy.MvpPresenter;

import org.threeten.bp.LocalDate;

public class ImplantReminderPresenter extends MvpPresenter<ImplantReminderMvpView> {

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Init view values
        getViewState().setInsertionDate(LocalDate.now());
        getViewState().setUsageTerm(1);
        getViewState().setNotificationTime(22, 0);
        getViewState().setNotificationText(null);
    }

    public void updateUsageTerm(int termYears) {
        getViewState().setUsageTerm(termYears);
    }

    public void updateInsertionDate(LocalDate insertionDate) {
        getViewState().setInsertionDate(insertionDate);
    }

    public void updateNotificationTime(int hours, int minutes) {
        getViewState().setNotificationTime(hours, minutes);
    }
}
