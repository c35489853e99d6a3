/*
 * Drives an onboarding step whose only action is continue. A click logs the PRE_PAYWALL_CARE
 * analytics event through the injected TrackEventUseCase and then tells the view to finish the
 * step with a plain Next result. The tracker is the presenter's only state.
 */
package com.gartavio.womancalendar.onboarding.app.step.care.mvp;

import care.CareView;

import analytics.TrackEventUseCase;

import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter;

import analytics.EventType;
import analytics.AnalyticsEvent;

import stepresult.StepResult;

public final class CarePresenter extends OnBoardingStepPresenter<CareView> {

    private final TrackEventUseCase trackEventUseCase;

    public CarePresenter(TrackEventUseCase trackEventUseCase) {
        this.trackEventUseCase = trackEventUseCase;
    }

    public void onContinueClicked() {
        trackEventUseCase.execute(AnalyticsEvent.Companion.create(EventType.PRE_PAYWALL_CARE), null);

        getViewState().finishStep(new StepResult.Next());
    }
}
