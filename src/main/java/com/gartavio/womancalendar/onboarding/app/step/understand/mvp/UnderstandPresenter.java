/*
 * Drives an onboarding step whose only action is continue. A click logs the PRE_PAYWALL_UNDERSTAND
 * analytics event through the injected tracker and then finishes the step with a Next result
 * carrying no data.
 */
package com.gartavio.womancalendar.onboarding.app.step.understand.mvp;

import analytics.TrackEventUseCase;

import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter;

import understand.UnderstandView;

import analytics.EventType;
import analytics.AnalyticsEvent;

import stepresult.StepResult;

public final class UnderstandPresenter extends OnBoardingStepPresenter<UnderstandView> {

    private final TrackEventUseCase trackEventUseCase;

    public UnderstandPresenter(TrackEventUseCase trackEventUseCase) {
        this.trackEventUseCase = trackEventUseCase;
    }

    public void onContinueClicked() {
        trackEventUseCase.execute(AnalyticsEvent.Companion.create(EventType.PRE_PAYWALL_UNDERSTAND), null);

        getViewState().finishStep(new StepResult.Next());
    }
}
