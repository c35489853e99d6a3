/*
 * Handles the screen that offers PIN setup. On first attach it tells the view whether the password
 * can be changed, passing false as the second argument to the use case. Each button maps to one
 * view command. Set-code and use-without both log a named event and then finish PIN setup. Close
 * only closes the view and logs nothing.
 */
package com.gartavio.womancalendar.onboarding.step.pin.mvp;

import androidx.annotation.NonNull;

import event.Event;

import pinsetupview.PinSetupRequestView;

import moxy.MvpPresenter;

import password.CanChangePasswordCTAUseCase;

import analytics.TrackEventUseCase;

public final class PinSetupRequestPresenter extends MvpPresenter<PinSetupRequestView> {

    private final TrackEventUseCase trackEventUseCase;
    private final CanChangePasswordCTAUseCase canChangePasswordCTAUseCase;

    public PinSetupRequestPresenter(@NonNull TrackEventUseCase trackEventUseCase, @NonNull CanChangePasswordCTAUseCase canChangePasswordCTAUseCase) {
        this.trackEventUseCase = trackEventUseCase;
        this.canChangePasswordCTAUseCase = canChangePasswordCTAUseCase;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getViewState().setCanChangePassword(canChangePasswordCTAUseCase.executeNonNull(null, false));
    }

    public void onSetCodeClick() {
        trackEventUseCase.track(new Event("Set Code"));
        // Ends the same way as onUseWithoutClick; only the tracked event name tells the two
        // choices apart.
        getViewState().finishPinSetup();
    }

    public void onCloseClick() {
        getViewState().closeView();
    }

    public void onUseWithoutClick() {
        trackEventUseCase.track(new Event("Use Without"));
        getViewState().finishPinSetup();
    }
}
