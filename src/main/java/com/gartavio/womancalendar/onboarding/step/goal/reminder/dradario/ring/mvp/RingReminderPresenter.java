/*
 * Drives the ring reminder form. On first attach it fills in today as the insertion date and 22:00
 * for both reminder times. Afterwards it echoes each picker change back through the view state, so
 * the fields show the chosen value.
 */
package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.ring.mvp;

import moxy.MvpPresenter;

import org.threeten.bp.LocalDate;

public class RingReminderPresenter extends MvpPresenter<RingReminderMvpView> {

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        getViewState().setInsertionDate(LocalDate.now());
        getViewState().setCheckNotificationTime(22, 0);
        // A null text leaves whatever text the field already holds, as the view's setter shows.
        getViewState().setExtractionNotificationText(null);
        getViewState().setNotificationTime(22, 0);
        getViewState().setNotificationText(null);
    }

    public void onCheckNotificationTimeChanged(int hour, int minute) {
        getViewState().setCheckNotificationTime(hour, minute);
    }

    public void onInsertionDateChanged(LocalDate date) {
        getViewState().setInsertionDate(date);
    }

    public void onNotificationTimeChanged(int hour, int minute) {
        getViewState().setNotificationTime(hour, minute);
    }
}
