/*
 * Drives the Apparelle co-registration onboarding step. The view must first hand in registration
 * data; continue then registers the email and first name on the io scheduler, while skip finishes
 * at once. Each choice is tracked twice, once as a user property and once as an ad event. The
 * next-button state is kept here so it can be pushed again on first attach, and subscriptions are
 * held until destroy.
 */
package com.gartavio.womancalendar.onboarding.step.ad.apparelle.mvp

import adapparelle.OnBoardingAdApparelleView
import app.analytics.event.UserPropertiesEvent
import briravik.RegisterApparelleDataUseCase
import campaign.CoRegistrationCampaign as AdProvider
import events.OnBoardingAdEvent
import events.OnBoardingShownEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.MvpPresenter
import stepresult.StepResult as OnBoardingStepResult
import analytics.TrackEventUseCase
import javax.inject.Inject

class OnBoardingAdApparellePresenter @Inject constructor(
    private val registerApparelleDataUseCase: RegisterApparelleDataUseCase,
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<OnBoardingAdApparelleView>() {

    /**
     * Must be set through setBriraVikData before onContinueClicked, or the lateinit access
     * throws.
     */
    private lateinit var briraVikData: OnBoardingStepResult.RegistrationData
    /**
     * Holds the in-flight registration so onDestroy can dispose it before it emits to the view.
     */
    private val disposables = CompositeDisposable()

    /**
     * Starts false, so the next button is shown disabled until setNextEnabled(true) arrives.
     */
    private var nextEnabled = false

    private fun renderNextState() {
        viewState.setNextEnabled(nextEnabled)
    }

    fun onBackClicked() {
        viewState.onResult(OnBoardingStepResult.BackResult)
    }

    fun setBriraVikData(data: OnBoardingStepResult.RegistrationData) {
        this.briraVikData = data
    }

    fun onContinueClicked() {
        viewState.setLoading(true)
        trackApparelleChoice(OnBoardingAdEvent.Action.CONTINUE)
        // A null email or first name is sent as an empty string rather than failing the call.
        val disposable = registerApparelleDataUseCase.execute(RegisterApparelleDataUseCase.Params(briraVikData.email ?: "", briraVikData.firstName ?: ""))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Success
                viewState.setLoading(false)
                viewState.onResult(OnBoardingStepResult.Complete())
            }, {
                // Error
                viewState.setLoading(false)
                // Failure still completes the step after the error is shown, so a failed
                // registration never holds the user on this screen.
                viewState.showError()
                viewState.onResult(OnBoardingStepResult.Complete())
            })

        disposables.add(disposable)
    }

    fun setNextEnabled(enabled: Boolean) {
        this.nextEnabled = enabled
        renderNextState()
    }

    fun onSkipClicked() {
        trackApparelleChoice(OnBoardingAdEvent.Action.SKIP)
        viewState.onResult(OnBoardingStepResult.Complete())
    }

    private fun trackApparelleChoice(action: OnBoardingAdEvent.Action) {
        // track action choice
        trackEventUseCase.execute(UserPropertiesEvent.builder().withCoRegistrationAccepted(AdProvider.APPARELLE, action == OnBoardingAdEvent.Action.CONTINUE).build(), null)
        trackEventUseCase.execute(
            OnBoardingAdEvent(
                action,
                AdProvider.APPARELLE
            ), null
        )

    }

    /**
     * The shown event fires once per presenter rather than on every reattach, and the initial next
     * state is pushed here.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // track onBoading shown
        trackEventUseCase.execute(OnBoardingShownEvent(AdProvider.APPARELLE), null)
        renderNextState()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
