/*
 * Drives the terms and privacy onboarding step. The view starts unaccepted on first attach, each
 * checkbox change is pushed back to it through setAccepted, and onNextClick logs the step before
 * finishing with Next.
 */
package com.gartavio.womancalendar.onboarding.app.step.termsPrivacy.mvp;

import analytics.TrackEventUseCase;

import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter;

import app.onboarding5.OnboardingStep;
import app.onboarding5.OnboardingEvent;

import moxy.InjectViewState;

import stepresult.StepResult;

import termsprivacy.TermsPrivacyView;

@InjectViewState
public final class TermsPrivacyStepPresenter extends OnBoardingStepPresenter<TermsPrivacyView> {
    private final TrackEventUseCase trackEventUseCase;

    public TermsPrivacyStepPresenter(TrackEventUseCase trackEventUseCase) {
        this.trackEventUseCase = trackEventUseCase;
    }

    /**
     * The flag is not kept in the presenter; only the view state holds it.
     */
    public final void setAccepted(boolean accepted) {
        getViewState().setTermsAccepted(accepted);
    }

    public final void onNextClick() {
        trackEventUseCase.executeOrDefault(OnboardingEvent.Factory.create(OnboardingStep.TERMS_PRIVACY), null);
        getViewState().finishStep(new StepResult.Next());
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Runs once per presenter, so a later attach gets the last replayed value rather than a
        // reset.
        getViewState().setTermsAccepted(false);
    }
}
