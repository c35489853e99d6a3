/*
 * Runs the onboarding step that asks the user to confirm an email for the PG co-registration
 * campaign. Profile data arrives through setBriraVikData, typed text through onEmailChanged and
 * focus changes through setEmailFocused, and each of the last two rechecks whether Continue may be
 * enabled. Continue sends the first name, email and phone to registerPGDataUseCase off the main
 * thread, then completes the step on the main thread whether the request succeeds or fails. Skip
 * and Continue both log the user's choice, plus a field-changed event if the email was edited.
 */
package com.gartavio.womancalendar.onboarding.app.step.coregestrationCampaign.pg.block.ad.mvp;

import adpg.AdPGView;

import analytics.TrackEventUseCase;

import app.analytics.event.UserPropertiesEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import campaign.CoRegistrationCampaign;

import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter;

import app.onboarding3.BriravikDataProfile;

import e00.Validators;

import events.BriraVikFieldChangedEvent;
import events.OnBoardingAdEvent;
import events.OnBoardingShownEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import registration.RegisterPGDataUseCase;

import stepresult.StepResult;

public final class AdPGPresenter extends OnBoardingStepPresenter<AdPGView> {

    private final RegisterPGDataUseCase registerPGDataUseCase;
    private final TrackEventUseCase trackEventUseCase;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private @Nullable BriravikDataProfile briraVikData;
    /**
     * Starts as "" from the constructor and becomes null when typed text fails validation, so null
     * means invalid input while "" means nothing entered yet.
     */
    private @Nullable String email;

    private boolean emailFocused;

    /**
     * Set by the first onEmailChanged call; only then can trackEmailChangeIfNeeded fire its event.
     */
    private boolean emailEdited;

    public AdPGPresenter(@NonNull RegisterPGDataUseCase registerPGDataUseCase,
                         @NonNull TrackEventUseCase trackEventUseCase) {
        this.registerPGDataUseCase = registerPGDataUseCase;
        this.trackEventUseCase = trackEventUseCase;
        email = "";
    }

    private void updateContinueState() {
        getViewState().setContinueButtonEnabled(emailFocused && email != null && !email.isEmpty());
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        trackEventUseCase.execute(new OnBoardingShownEvent(CoRegistrationCampaign.PG), null);
        // With the starting values (email "" and not focused), this first call leaves Continue
        // disabled.
        updateContinueState();
    }

    @Override
    public void onSkipStepRequested() {
        trackStepResult(OnBoardingAdEvent.Action.SKIP);
        // The skip result is logged before the email event, and both happen before the base class
        // moves the flow on.
        trackEmailChangeIfNeeded();
        super.onSkipStepRequested();
    }

    public void setBriraVikData(@NonNull BriravikDataProfile data) {
        briraVikData = data;
        String currentEmail = data.getEmail();
        // If the profile has no email, the previous value (initially "") is kept and the view is
        // not updated.
        if (currentEmail != null) {
            this.email = currentEmail;
            getViewState().setEmail(currentEmail);
        }
    }

    public void onEmailChanged(@NonNull String value) {
        String trimmedEmail = value.trim();
        email = Validators.INSTANCE.isEmail(trimmedEmail) ? trimmedEmail : null;
        emailEdited = true;
        getViewState().setEmailValid(email != null);
        updateContinueState();
    }

    public void onContinueClicked() {
        // Loading is turned on before tracking and the request; both subscribe callbacks turn it
        // off again.
        getViewState().setLoading(true);
        trackStepResult(OnBoardingAdEvent.Action.CONTINUE);
        trackEmailChangeIfNeeded();

        // Requires setBriraVikData to have run first. A missing name, email or phone is sent
        // as an empty string.
        RegisterPGDataUseCase.Params params = new RegisterPGDataUseCase.Params(briraVikData.getFirstName() != null 
                        ? briraVikData.getFirstName() : "",
                email != null 
                        ? email : "",

                briraVikData.getPhoneNumber() != null 
                        ? briraVikData.getPhoneNumber() : "");

        // The request runs on the IO scheduler and its callbacks on the main thread because they
        // touch the view state; the Disposable is kept so onDestroy can cancel it.
        Disposable disposable = registerPGDataUseCase.execute(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    getViewState().setLoading(false);
                    // constructor call that applies the default argument
                    getViewState().completeStep(new StepResult.Complete());
                }, throwable -> {
                    // A failed registration shows an error but still completes the step, so
                    // onboarding carries on either way.
                    getViewState().setLoading(false);
                    getViewState().showErrorMessage();
                    getViewState().completeStep(new StepResult.Complete());
                });
        disposables.add(disposable);
    }

    public void setEmailFocused(boolean focused) {
        emailFocused = focused;
        updateContinueState();
    }

    @Override
    public void onDestroy() {
        // Cancels any pending registration before the base class tears down, so its callbacks
        // cannot reach the view state afterwards.
        disposables.dispose();
        super.onDestroy();
    }

    private void trackStepResult(@NonNull OnBoardingAdEvent.Action result) {

        // Records the choice as a user property that is true only for CONTINUE, then logs the ad
        // event with the same action.
        trackEventUseCase.execute(UserPropertiesEvent.builder()
                .withCoRegistrationAccepted(CoRegistrationCampaign.PG, result == OnBoardingAdEvent.Action.CONTINUE)
                .build(), null);
        trackEventUseCase.execute(new OnBoardingAdEvent(result, CoRegistrationCampaign.PG), null);
    }

    private void trackEmailChangeIfNeeded() {
        // Objects.equals also covers a null email: editing to an invalid value gives null, which
        // counts as a change unless the profile's email is null too. briraVikData must already be
        // set here.
        if (emailEdited && !Objects.equals(email, briraVikData.getEmail())) {
            trackEventUseCase.track(new BriraVikFieldChangedEvent(CoRegistrationCampaign.PG, BriraVikFieldChangedEvent.Field.EMAIL));
        }
    }
}
