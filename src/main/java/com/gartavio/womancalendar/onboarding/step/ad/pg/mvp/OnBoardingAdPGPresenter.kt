/*
 * Runs the PG co-registration ad step: it tracks that the step was shown, keeps continue disabled
 * until the checkbox is checked, and on continue sends the stored registration data to the
 * registration use case. Success and failure both finish the step with Completed, and failure also
 * shows an error, so a failed registration does not stop onboarding. setRegistrationData must be
 * called before onContinueClicked, and subscriptions are disposed when the presenter is destroyed.
 */
package com.gartavio.womancalendar.onboarding.step.ad.pg.mvp

import app.analytics.event.UserPropertiesEvent
import campaign.CoRegistrationCampaign as AdProvider
import events.OnBoardingAdEvent
import events.OnBoardingShownEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.MvpPresenter
import pg.OnBoardingAdPGView
import registration.RegisterPGDataUseCase
import stepresult.StepResult as OnBoardingStepResult
import stepresult.StepResult.RegistrationData
import analytics.TrackEventUseCase
import javax.inject.Inject

class OnBoardingAdPGPresenter @Inject constructor(
    private val registerPGDataUseCase: RegisterPGDataUseCase,
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<OnBoardingAdPGView>() {
    private val disposables = CompositeDisposable()
    /**
     * Starts false, so the first attach disables continue until setChecked(true) arrives.
     */
    private var checked = false
    private lateinit var briraVikData: RegistrationData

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
        trackAction(OnBoardingAdEvent.Action.CONTINUE)
        // A null name, email or phone becomes an empty string, so the use case always receives
        // non-null values.
        val params = RegisterPGDataUseCase.Params(briraVikData.firstName.orEmpty(), briraVikData.email.orEmpty(), briraVikData.phone.orEmpty())
        val disposable = registerPGDataUseCase.execute(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onCompleted() }) { error ->
                viewState.setLoading(false)
                viewState.showError()
                viewState.deliverResult(OnBoardingStepResult.Completed)
            }
        disposables.add(disposable)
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
        // SKIP records the co-registration as not accepted and CONTINUE as accepted; the ad event
        // itself is then tracked with the same action.
        trackEventUseCase.execute(UserPropertiesEvent.builder().withCoRegistrationAccepted(AdProvider.PG, action == OnBoardingAdEvent.Action.CONTINUE).build(), null)
        trackEventUseCase.execute(OnBoardingAdEvent(action, AdProvider.PG), null)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        trackEventUseCase.execute(OnBoardingShownEvent(AdProvider.PG), null)
        updateContinueState()
    }

    override fun onDestroy() {
        // Disposing drops any registration still in flight, so its callbacks do not reach the view
        // after destruction.
        disposables.dispose()
        super.onDestroy()
    }
}
