package com.gartavio.womancalendar.onboarding.step.ad.snuggs.mvp

import ak.OnBoardingAdSnuggsView
import stepresult.StepResult
import cd.UserProperties
import hd.AdActionEvent
import hd.AdShowEvent
import analytics.TrackEventUseCase
import moxy.MvpPresenter
import nf.AdType
import of.RegisterSnuggsDataUseCase

class OnBoardingAdSnuggsPresenter(
    private val registerSnuggsDataUseCase: RegisterSnuggsDataUseCase,
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<OnBoardingAdSnuggsView>() {

    private val disposables = fy.a_2()
    /**
     * The fragment sets this before it wires the continue button, so it already holds data when
     * onContinueClicked reads it.
     */
    private lateinit var briraVikData: StepResult.RegistrationData

    private var consentChecked = false

    /**
     * Moxy calls this once per presenter, so the show event is not repeated when the view is
     * recreated.
     */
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
        // A missing email or name is sent as an empty string. Both success and failure end loading
        // and move to the next step; on failure an error is shown first.
        disposables.b(
            registerSnuggsDataUseCase.execute(
                RegisterSnuggsDataUseCase.Param(
                    briraVikData.email ?: "",
                    briraVikData.name ?: ""
                )
            )
                .E(cz.a_2.c())
                .x(ey.a_2.a())
                .C(
                    {
                        viewState.setLoading(false)
                        viewState.onStepResult(StepResult.NextStep)
                    },
                    {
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
     * The accepted property is true only for CONTINUE and false for SKIP. It is sent before the
     * action event.
     */
    private fun trackSnuggsEvent(action: AdActionEvent.Action) {
        trackEventUseCase.execute(
            UserProperties().Builder().setSnuggsAccepted(action == AdActionEvent.Action.CONTINUE).build(),
            null
        )
        trackEventUseCase.execute(AdActionEvent(action, AdType.SNUGGS), null)
    }

}
