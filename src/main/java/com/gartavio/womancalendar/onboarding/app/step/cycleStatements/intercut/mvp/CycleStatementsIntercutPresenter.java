/*
 * Drives a single intercut screen shown between cycle-statement screens. Its one action, continue,
 * logs the TAKES_CONTROL analytics event through the injected tracker and then finishes the step
 * with a plain Next result carrying no data.
 */
package com.gartavio.womancalendar.onboarding.app.step.cycleStatements.intercut.mvp;

import intercut.CycleStatementsIntercutView;

import analytics.TrackEventUseCase;

import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter;

import analytics.EventType;
import analytics.AnalyticsEvent;

import stepresult.StepResult;

public final class CycleStatementsIntercutPresenter extends OnBoardingStepPresenter<CycleStatementsIntercutView> {

    private final TrackEventUseCase trackEventUseCase;

    public CycleStatementsIntercutPresenter(TrackEventUseCase trackEventUseCase) {
        this.trackEventUseCase = trackEventUseCase;
    }

    public void onContinueClicked() {
        trackEventUseCase.execute(AnalyticsEvent.Companion.create(EventType.TAKES_CONTROL), null);

        getViewState().finishStep(new StepResult.Next());
    }
}
