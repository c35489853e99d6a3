package com.gartavio.womancalendar.onboarding.app.step.coregestrationCampaign.pg.block.ad.mvp;

import adpg.AdPGView;

import analytics.TrackEventUseCase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import campaign.CoRegistrationCampaign;

import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter;

import app.onboarding3.BriravikDataProfile;

import events.BriraVikAdViewEvent;
import events.BriraVikFieldChangedEvent;
import events.BriraVikStepResultEvent;

import java.util.Objects;

import properties.PropertiesEvent;

import registration.RegisterPGDataUseCase;

import stepresult.StepResult;

import util.EmailValidator;

/**
 * Presenter for the PG co-registration ad step. Continue is enabled only while the email field has
 * focus and holds a valid, non-empty address.
 */
public final class AdPGPresenter extends OnBoardingStepPresenter<AdPGView> {

    private final RegisterPGDataUseCase registerPGDataUseCase;
    private final TrackEventUseCase trackEventUseCase;

    private final yh.a_2 disposables = new yh.a_2();
    private @Nullable BriravikDataProfile briraVikData;
    private @Nullable String email;

    private boolean emailFocused;

    /**
     * Set only by onEmailChanged, so a field change is reported only after the user actually
     * typed.
     */
    private boolean emailEdited;

    public AdPGPresenter(@NonNull RegisterPGDataUseCase registerPGDataUseCase,
                         @NonNull TrackEventUseCase trackEventUseCase) {
        this.registerPGDataUseCase = registerPGDataUseCase;
        this.trackEventUseCase = trackEventUseCase;
        // Starts empty rather than null, so Continue stays disabled until data or input arrives.
        email = "";
    }

    private void updateContinueState() {
        getViewState().setContinueButtonEnabled(emailFocused && email != null && !email.isEmpty());
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        trackEventUseCase.execute(new BriraVikAdViewEvent(CoRegistrationCampaign.PG), null);
        updateContinueState();
    }

    @Override
    public void onSkipRequested() {
        trackStepResult(BriraVikStepResultEvent.Action.SKIP);
        trackEmailChangeIfNeeded();
        super.onSkipRequested();
    }

    public void setBriraVikData(@NonNull BriravikDataProfile data) {
        briraVikData = data;
        String currentEmail = data.getEmail();
        // A null email in the data keeps the current value and leaves the view untouched.
        if (currentEmail != null) {
            this.email = currentEmail;
            getViewState().setEmail(currentEmail);
        }
    }

    public void onEmailChanged(@NonNull String value) {
        String trimmedEmail = wi.h_2.G0(value).toString();
        // Invalid input is stored as null, not as raw text. That disables Continue, and
        // registration sends an empty string.
        email = EmailValidator.isValid(trimmedEmail) ? trimmedEmail : null;
        emailEdited = true;
        getViewState().setEmailValid(email != null);
        updateContinueState();
    }

    public void onContinueClicked() {
        getViewState().setLoading(true);
        trackStepResult(BriraVikStepResultEvent.Action.CONTINUE);
        trackEmailChangeIfNeeded();

        // Requires setBriraVikData to have run first. A missing name, email or phone is sent
        // as an empty string.
        RegisterPGDataUseCase.Params params = new RegisterPGDataUseCase.Params(briraVikData.getName() != null 
                        ? briraVikData.getName() : "",
                email != null 
                        ? email : "",

                briraVikData.getPhoneNumber() != null 
                        ? briraVikData.getPhoneNumber() : "");

        yh.b_2 disposable = registerPGDataUseCase.execute(params)
                .E(Vh.a_2.c())
                .x(xh.a_2.a())
                .C(() -> {
                    getViewState().setLoading(false);
                    // constructor call that applies the default argument
                    getViewState().completeStep(new StepResult.Complete());
                }, throwable -> {
                    // A failed registration shows an error but still completes the step, so
                    // onboarding does not stall here.
                    getViewState().setLoading(false);
                    getViewState().showErrorMessage();
                    getViewState().completeStep(new StepResult.Complete());
                });
        disposables.c(disposable);
    }

    public void setEmailFocused(boolean focused) {
        emailFocused = focused;
        updateContinueState();
    }

    private void trackStepResult(@NonNull BriraVikStepResultEvent.Action result) {

        // PG accepted is true only for CONTINUE and false for SKIP.
        trackEventUseCase.execute(new PropertiesEvent()
                        .new Builder()
                .setPGAccepted(result == BriraVikStepResultEvent.Action.CONTINUE)
                .build(), null);
        trackEventUseCase.execute(new BriraVikStepResultEvent(result, CoRegistrationCampaign.PG), null);
    }

    private void trackEmailChangeIfNeeded() {
        // The final email, which is null when invalid, is compared with the original one.
        // Objects.equals tolerates null on either side, so an invalid edit counts as a change
        // unless the original was null too.
        if (emailEdited && !Objects.equals(email, briraVikData.getEmail())) {
            trackEventUseCase.track(new BriraVikFieldChangedEvent(CoRegistrationCampaign.PG, BriraVikFieldChangedEvent.Field.EMAIL));
        }
    }
}
