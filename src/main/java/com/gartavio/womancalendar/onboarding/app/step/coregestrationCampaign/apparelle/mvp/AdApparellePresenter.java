package com.gartavio.womancalendar.onboarding.app.step.coregestrationCampaign.apparelle.mvp;

import analytics.TrackEventUseCase;

import apparelle.AdApparelleView;

import campaignevents.BriraVikChoiceEvent;
import campaignevents.BriraVikViewEvent;

import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter;

import userproperties.UserProperties;

import briravik.BriraVikCampaign;
import app.onboarding3.BriravikDataProfile;

import usecase.RegisterApparelleDataUseCase;

import stepresult.StepResult;

/**
 * Co-registration step for the APPARELLE campaign. It keeps the agreement toggle and, on continue,
 * submits name and email before moving on.
 */
public final class AdApparellePresenter extends OnBoardingStepPresenter<AdApparelleView> {

    private final RegisterApparelleDataUseCase registerApparelleDataUseCase;
    private final TrackEventUseCase trackEventUseCase;
    private final Uh.a_2 disposables = new Uh.a_2();
    /**
     * False until setAgreed is called. The view gets it again on first attach.
     */
    private boolean agreed;
    private BriravikDataProfile briraVikData;

    public AdApparellePresenter(RegisterApparelleDataUseCase registerApparelleDataUseCase,
                                TrackEventUseCase trackEventUseCase) {
        this.registerApparelleDataUseCase = registerApparelleDataUseCase;
        this.trackEventUseCase = trackEventUseCase;
    }

    /**
     * Skipping counts as declining. The user property is recorded as false before the base skip
     * runs.
     */
    @Override
    public void onSkip() {
        trackChoice(BriraVikChoiceEvent.Choice.SKIP);
        super.onSkip();
    }

    /**
     * Must be called before onContinueClicked, which reads this field without a null check.
     */
    public void setBriraVikData(BriravikDataProfile data) {
        this.briraVikData = data;
    }

    public void onContinueClicked() {
        getViewState().setLoading(true);

        trackChoice(BriraVikChoiceEvent.Choice.CONTINUE);

        // A null name or email is sent as an empty string, never as null.
        final String rawName = briraVikData.getName();
        final String name = rawName != null ? rawName : "";
        final String rawEmail = briraVikData.getEmail();
        final String email = rawEmail != null ? rawEmail : "";

        final Uh.b_2 disposable = registerApparelleDataUseCase.register(new RegisterApparelleDataUseCase.Param(name, email))
                .E(ri.a_2.c())
                .x(Th.a_2.a())
                .C(() -> finishLoading(this), error -> {
                    // a failed registration still lets the user move on
                    getViewState().setLoading(false);
                    getViewState().showErrorMessage();
                    getViewState().finishStep(new StepResult.Next());
                });

        disposables.b(disposable);
    }

    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
        updateViewState();
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        trackEventUseCase.execute(new BriraVikViewEvent(BriraVikCampaign.APPARELLE), null);

        updateViewState();
    }

    private void updateViewState() {
        getViewState().updateAgreementState(agreed);
    }

    /**
     * Success and failure both clear loading and advance with a plain Next. Failure also shows an
     * error message first.
     */
    private static void finishLoading(AdApparellePresenter presenter) {
        presenter.getViewState().setLoading(false);
        presenter.getViewState().finishStep(new StepResult.Next());
    }

    /**
     * Two events go out per choice. The first is a user property that is true only for CONTINUE,
     * and the second is the choice event itself.
     */
    private void trackChoice(BriraVikChoiceEvent.Choice choice) {
        trackEventUseCase.execute(new UserProperties()
                .new Builder()
                .setBriraVikAccepted(choice == BriraVikChoiceEvent.Choice.CONTINUE)
                .build(), null);

        trackEventUseCase.execute(new BriraVikChoiceEvent(choice, BriraVikCampaign.APPARELLE), null);
    }
}
