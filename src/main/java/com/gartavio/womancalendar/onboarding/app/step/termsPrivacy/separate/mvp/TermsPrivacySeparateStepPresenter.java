/*
 * Tracks which of the terms and privacy agreements the user has checked, and drives the view from
 * that set. Continue is enabled, and accept-all hidden, only once every agreement is present. The
 * first view attach renders the empty state, so continue starts disabled. On next, an analytics
 * event records whether acceptance came through accept-all, then the step completes.
 */
package com.gartavio.womancalendar.onboarding.app.step.termsPrivacy.separate.mvp;

import analytics.TrackEventUseCase;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.onboarding5.OnboardingStep;
import app.onboarding5.OnboardingEvent;

import stepresult.StepResult;

import view.TermsPrivacySeparateStepView;

public final class TermsPrivacySeparateStepPresenter extends OnBoardingStepPresenter<TermsPrivacySeparateStepView> {
    public static final Companion Companion = new Companion();

    private final List<TermsPrivacyAgreement> agreements;

    // Set when the user accepted everything via the "accept all" action
    private boolean allChecked;

    private final TrackEventUseCase trackEventUseCase;

    public TermsPrivacySeparateStepPresenter(final TrackEventUseCase trackEventUseCase) {
        this.trackEventUseCase = trackEventUseCase;
        this.agreements = new ArrayList<>();
    }

    public void selectAll() {
        this.allChecked = true;
        // Clearing before adding all values keeps the list free of duplicates.
        this.agreements.clear();
        CollectionsKt.addAll(this.agreements, TermsPrivacyAgreement.values());
        this.getViewState().checkAllAgreements();
        this.updateViewState();
    }

    private void updateViewState() {
        // Compares against every enum value, so only TERMS checked gives false: continue stays
        // disabled and accept-all stays visible.
        final boolean allAgreed = this.agreements.containsAll((Collection<?>)ArraysKt.asList(TermsPrivacyAgreement.values()));
        this.getViewState().setContinueEnabled(allAgreed);
        this.getViewState().setAcceptAllVisible(!allAgreed);
    }

    public void onAgreementChanged(final TermsPrivacyAgreement agreedTo, final boolean agreed) {
        // The contains checks keep each agreement in the list at most once. Unchecking resets
        // allChecked, but checking both boxes by hand never sets it.
        if (agreed && !this.agreements.contains(agreedTo)) {
            this.agreements.add(agreedTo);
        }
        if (!agreed && this.agreements.contains(agreedTo)) {
            this.agreements.remove(agreedTo);
            this.allChecked = false;
        }
        this.updateViewState();
    }

    public void onNextClicked() {
        // The event content is "Accept All" only if accept-all was used and nothing was unchecked
        // afterwards; otherwise it is "Checkboxes".
        this.trackEventUseCase.execute(OnboardingEvent.Factory.create(OnboardingStep.TERMS_PRIVACY).setContent(this.allChecked ? "Accept All" : "Checkboxes"), null);
        this.getViewState().completeStep(new StepResult.Next());
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        this.updateViewState();
    }

    public enum TermsPrivacyAgreement {
        TERMS,
        PRIVACY
    }

    public static final class Companion {
        private Companion() {}
    }
}
