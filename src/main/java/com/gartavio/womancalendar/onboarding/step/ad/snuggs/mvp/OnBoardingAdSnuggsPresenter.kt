/*
 * Runs the Snuggs co-registration ad step. It logs that the ad was shown and enables Continue only
 * while consent is checked. On Continue it sends the stored email and first name to the
 * registration use case on the io scheduler and handles the outcome on the main thread. Continue
 * and Skip each log a user-property flag and an ad action event. Back, Skip and every finished
 * registration report a step result to the view.
 */
package com.gartavio.womancalendar.onboarding.step.ad.snuggs.mvp

import ak.OnBoardingAdSnuggsView
import stepresult.StepResult
import app.analytics.event.UserPropertiesEvent
import events.OnBoardingAdEvent as AdActionEvent
import events.OnBoardingShownEvent as AdShowEvent
import analytics.TrackEventUseCase
import campaign.CoRegistrationCampaign as AdType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.MvpPresenter
import of.RegisterSnuggsDataUseCase
import javax.inject.Inject

class OnBoardingAdSnuggsPresenter @Inject constructor(
    private val registerSnuggsDataUseCase: RegisterSnuggsDataUseCase,
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<OnBoardingAdSnuggsView>() {

    private val disposables = CompositeDisposable()
    /**
     * The fragment must set this before Continue is clicked, because an unset value makes
     * onContinueClicked throw UninitializedPropertyAccessException.
     */
    private lateinit var briraVikData: StepResult.RegistrationData

    /**
     * Starts false, so the Continue button is disabled when the first view attaches.
     */
    private var consentChecked = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        trackEventUseCase.execute(AdShowEvent(AdType.SNUGGS), null)
        updateContinueButton()
    }

    fun setRegistrationData(data: StepResult.RegistrationData) {
        this.briraVikData = data
    }

    fun onContinueClicked() {
        viewState.setLoading(true)
        trackSnuggsEvent(AdActionEvent.Action.CONTINUE)
        // A missing email or first name is sent as an empty string. The disposable is kept so that
        // onDestroy can cancel a request that is still pending.
        disposables.add(
            registerSnuggsDataUseCase.execute(
                RegisterSnuggsDataUseCase.Param(
                    briraVikData.email ?: "",
                    briraVikData.firstName ?: ""
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        viewState.setLoading(false)
                        viewState.onStepResult(StepResult.NextStep)
                    },
                    {
                        // A failure still moves on to the next step after the error is shown, so a
                        // failed registration does not hold the user on this step.
                        viewState.setLoading(false)
                        viewState.showError()
                        viewState.onStepResult(StepResult.NextStep)
                    }
                )
        )
    }

    fun onBackClicked() {
        viewState.onStepResult(StepResult.BackStep)
    }

    fun onSkipClicked() {
        trackSnuggsEvent(AdActionEvent.Action.SKIP)
        viewState.onStepResult(StepResult.NextStep)
    }

    fun onConsentChanged(checked: Boolean) {
        consentChecked = checked
        updateContinueButton()
    }

    private fun updateContinueButton() {
        viewState.setContinueEnabled(consentChecked)
    }

    /**
     * The user-property flag is true only for CONTINUE. Both events are sent with a null second
     * argument.
     */
    private fun trackSnuggsEvent(action: AdActionEvent.Action) {
        trackEventUseCase.execute(
            UserPropertiesEvent.builder().withCoRegistrationAccepted(AdType.SNUGGS, action == AdActionEvent.Action.CONTINUE).build(),
            null
        )
        trackEventUseCase.execute(AdActionEvent(action, AdType.SNUGGS), null)
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

}
