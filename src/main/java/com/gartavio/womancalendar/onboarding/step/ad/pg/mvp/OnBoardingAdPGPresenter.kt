package com.gartavio.womancalendar.onboarding.step.ad.pg.mvp

import ads.AdProvider
import analytics.AnalyticsEvent
import events.OnBoardingAdEvent
import events.OnBoardingShownEvent
import moxy.MvpPresenter
import pg.OnBoardingAdPGView
import registration.RegisterPGDataUseCase
import stepresult.StepResult as OnBoardingStepResult
import stepresult.StepResult.RegistrationData
import analytics.TrackEventUseCase

class OnBoardingAdPGPresenter(
    private val registerPGDataUseCase: RegisterPGDataUseCase,
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<OnBoardingAdPGView>() {
    private val disposables = s10.a_2()
    private var checked = false
    /**
     * Must be set through setRegistrationData before onContinueClicked, or the lateinit read
     * throws.
     */
    private lateinit var briraVikData: RegistrationData

    /**
     * Continue is enabled only while the checkbox is checked; checked starts false, so it starts
     * disabled.
     */
    private fun updateContinueState() {
        viewState.setContinueEnabled(checked)
    }

    fun setRegistrationData(data: RegistrationData) {
        briraVikData = data
    }

    fun onBack() {
        viewState.deliverResult(OnBoardingStepResult.BackResult)
    }

    fun onSkipClicked() {
        trackAction(OnBoardingAdEvent.Action.SKIP)
        viewState.deliverResult(OnBoardingStepResult.Completed)
    }

    fun onContinueClicked() {
        viewState.setLoading(true)
        // Continue is tracked before the request starts, so it is counted even when registration
        // fails.
        trackAction(OnBoardingAdEvent.Action.CONTINUE)
        // A missing name, email or phone is sent as an empty string, never null.
        val params = RegisterPGDataUseCase.Params(briraVikData.getName().orEmpty(), briraVikData.getEmail().orEmpty(), briraVikData.getPhone().orEmpty())
        val disposable = registerPGDataUseCase.execute(params)
            .E(p20.a_2.c())
            .x(r10.a_2.a())
            .C({ onCompleted() }) { error ->
                viewState.setLoading(false)
                viewState.showError()
                viewState.deliverResult(OnBoardingStepResult.Completed)
            }
        disposables.b(disposable)
    }

    private fun onCompleted() {
        viewState.setLoading(false)
        viewState.deliverResult(OnBoardingStepResult.Completed)
    }

    fun setChecked(value: Boolean) {
        checked = value
        updateContinueState()
    }

    private fun trackAction(action: OnBoardingAdEvent.Action) {
        // Each action is tracked twice: a general event flagging whether it was Continue, and an
        // ad event tied to the PG provider.
        trackEventUseCase.execute(AnalyticsEvent().Builder().setContinue(action == OnBoardingAdEvent.Action.CONTINUE).build(), null)
        trackEventUseCase.execute(OnBoardingAdEvent(action, AdProvider.PG), null)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        trackEventUseCase.execute(OnBoardingShownEvent(AdProvider.PG), null)
        // Pushes the initial disabled state on first attach, before any setChecked call.
        updateContinueState()
    }
}
