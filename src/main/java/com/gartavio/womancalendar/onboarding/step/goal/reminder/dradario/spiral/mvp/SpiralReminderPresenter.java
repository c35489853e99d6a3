/*
 * Drives the spiral reminder form. First attach sets the defaults, and each later change from the
 * view is sent back through the view state so the fields show it. A change of check type also
 * decides whether the check notification block is shown or hidden.
 */
package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.spiral.mvp;

import moxy.MvpPresenter;

import org.threeten.bp.LocalDate;

public class SpiralReminderPresenter extends MvpPresenter<SpiralReminderMvpView> {

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        // The defaults are two years of use and the first type and check entries. Check choice 0
        // goes with hiding the check notification block, which matches onSpiralCheckChanged.
        getViewState().setUsageTerm(2);
        getViewState().setSpiralType(0);
        getViewState().setSpiralCheck(0);
        getViewState().hideCheckNotification();
        getViewState().setInsertionDate(LocalDate.now());
        getViewState().setCheckNotificationTime(22, 0);
        getViewState().setCheckNotificationText(null);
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

    /**
     * Position 0 hides the check notification block, and any other position, such as 1, shows it.
     * The label is updated first in either case.
     */
    public void onSpiralCheckChanged(int position) {
        getViewState().setSpiralCheck(position);
        if (position == 0) {
            getViewState().hideCheckNotification();
        } else {
            getViewState().showCheckNotification();
        }
    }

    public void onSpiralTypeChanged(int position) {
        getViewState().setSpiralType(position);
    }

    /**
     * Receives a year count, not a dropdown index, because the view has already added one to the
     * position.
     */
    public void onUsageTermChanged(int years) {
        getViewState().setUsageTerm(years);
    }
}
