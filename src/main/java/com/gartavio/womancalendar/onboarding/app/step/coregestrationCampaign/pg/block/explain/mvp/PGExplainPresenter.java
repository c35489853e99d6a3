/*
 * Runs the PG campaign's explain step: it logs an explain-view analytics event the first time a
 * view attaches, and completes the step when Continue is pressed. It keeps no state besides the
 * tracking use case.
 */
package com.gartavio.womancalendar.onboarding.app.step.coregestrationCampaign.pg.block.explain.mvp;

import analytics.TrackEventUseCase;

import androidx.annotation.NonNull;

import campaign.CoRegistrationCampaign;

import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter;

import events.BriraVikExplainViewEvent;

import pgexplain.PGExplainView;

import stepresult.StepResult;

public final class PGExplainPresenter extends OnBoardingStepPresenter<PGExplainView> {

    private final TrackEventUseCase trackEventUseCase;

    public PGExplainPresenter(@NonNull TrackEventUseCase trackEventUseCase) {
        this.trackEventUseCase = trackEventUseCase;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Runs only once per presenter, not on each reattach of a view.
        trackEventUseCase.execute(new BriraVikExplainViewEvent(CoRegistrationCampaign.PG), null);
    }

    /**
     * Completing the step hands control back to the enclosing scope, which ends the block after
     * this step.
     */
    public void onContinueClicked() {
        // constructor call that applies the default argument
        getViewState().completeStep(new StepResult.Complete());
    }
}
