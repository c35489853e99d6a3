/*
 * Runs the co-registration step for the Apparelle campaign. On first attach it logs that the step
 * was shown and pushes the current agreement flag to the view. On continue it sends the profile's
 * email and first name to a registration use case, then finishes the step. The profile must be set
 * through setBriraVikData before continue is clicked. Registration runs on the io scheduler and
 * reports back on the main thread, and its subscription is cancelled in onDestroy.
 */
package com.gartavio.womancalendar.onboarding.app.step.coregestrationCampaign.apparelle.mvp;

import analytics.TrackEventUseCase;

import apparelle.AdApparelleView;

import app.analytics.event.UserPropertiesEvent;

import campaign.CoRegistrationCampaign;

import events.OnBoardingAdEvent;
import events.OnBoardingShownEvent;

import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.onboarding3.BriravikDataProfile;

import briravik.RegisterApparelleDataUseCase;

import stepresult.StepResult;

public final class AdApparellePresenter extends OnBoardingStepPresenter<AdApparelleView> {

    private final RegisterApparelleDataUseCase registerApparelleDataUseCase;
    private final TrackEventUseCase trackEventUseCase;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Agreement toggle state. It is re-sent to the view on first attach and after every setAgreed
     * call.
     */
    private boolean agreed;
    /**
     * Supplies the name and email sent on continue. It stays null until setBriraVikData is called,
     * and onContinueClicked reads it without a null check.
     */
    private BriravikDataProfile briraVikData;

    public AdApparellePresenter(RegisterApparelleDataUseCase registerApparelleDataUseCase,
                                TrackEventUseCase trackEventUseCase) {
        this.registerApparelleDataUseCase = registerApparelleDataUseCase;
        this.trackEventUseCase = trackEventUseCase;
    }

    @Override
    public void onSkipStepRequested() {
        // A skip is logged as a declined co-registration (accepted false) before the base class
        // handles the skip itself.
        trackChoice(OnBoardingAdEvent.Action.SKIP);
        super.onSkipStepRequested();
    }

    public void setBriraVikData(BriravikDataProfile data) {
        this.briraVikData = data;
    }

    public void onContinueClicked() {
        getViewState().setLoading(true);

        trackChoice(OnBoardingAdEvent.Action.CONTINUE);

        // A missing name or email is replaced by an empty string, so the use case params are never
        // null; for example, a profile with an email but no name sends that email and an empty
        // name.
        final String rawName = briraVikData.getFirstName();
        final String name = rawName != null ? rawName : "";
        final String rawEmail = briraVikData.getEmail();
        final String email = rawEmail != null ? rawEmail : "";

        // Both outcomes clear the loading state and finish the step with Next. The error path also
        // shows an error message first, so a failed registration never blocks onboarding.
        final Disposable disposable = registerApparelleDataUseCase.execute(new RegisterApparelleDataUseCase.Params(email, name))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> finishLoading(this), error -> {
                    // a failed registration still lets the user move on
                    getViewState().setLoading(false);
                    getViewState().showErrorMessage();
                    getViewState().finishStep(new StepResult.Next());
                });

        // Holding the subscription lets onDestroy cancel a registration still in flight, so its
        // callbacks don't reach the view after the presenter is destroyed.
        disposables.add(disposable);
    }

    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
        updateViewState();
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Shown-tracking happens only on the first attach, so re-attaching the view does not log
        // the step again.
        trackEventUseCase.execute(new OnBoardingShownEvent(CoRegistrationCampaign.APPARELLE), null);

        updateViewState();
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    private void updateViewState() {
        getViewState().updateAgreementState(agreed);
    }

    private static void finishLoading(AdApparellePresenter presenter) {
        presenter.getViewState().setLoading(false);
        presenter.getViewState().finishStep(new StepResult.Next());
    }

    private void trackChoice(OnBoardingAdEvent.Action choice) {
        // The accepted property is true only for CONTINUE, so SKIP reports false. Each choice then
        // also logs an OnBoardingAdEvent tagged with the Apparelle campaign.
        trackEventUseCase.execute(UserPropertiesEvent.builder()
                .withCoRegistrationAccepted(CoRegistrationCampaign.APPARELLE, choice == OnBoardingAdEvent.Action.CONTINUE)
                .build(), null);

        trackEventUseCase.execute(new OnBoardingAdEvent(choice, CoRegistrationCampaign.APPARELLE), null);
    }
}
