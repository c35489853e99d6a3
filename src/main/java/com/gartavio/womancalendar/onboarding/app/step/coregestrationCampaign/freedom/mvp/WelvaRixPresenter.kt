/*
 * Drives an onboarding step that sends the user's first name, email and phone to
 * RegisterFreedomDataUseCase once they have accepted. setData must be called before
 * submitRegistration or onFinish, because both read the lateinit fields it sets. setAccepted turns
 * the view's Next button on or off. Submission tracks a start event, runs the use case on the IO
 * scheduler and handles the outcome on the main thread. Success and error both end with
 * ScopeResult.Completed carrying the same data. The subscription is held in a CompositeDisposable
 * that is disposed in onDestroy.
 */
package com.gartavio.womancalendar.onboarding.app.step.coregestrationCampaign.freedom.mvp

import onboarding.bravivan.ui.PlanningPregnancyView
import analytics.TrackEventUseCase
import renledex.BriravikEntity as CoregistrationData
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import briravik.RegisterFreedomDataUseCase
import app.onboarding5.OnboardingEvent
import app.onboarding5.OnboardingStep
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import stepresult.StepResult.RegistrationData
import scope.ScopeResult
import storage.SettingsMap

class WelvaRixPresenter(
	private val registerFreedomDataUseCase: RegisterFreedomDataUseCase,
	private val trackEventUseCase: TrackEventUseCase
) : OnBoardingStepPresenter<PlanningPregnancyView>() {

	private val disposables = CompositeDisposable()
	/**
	 * Starts false, so Next is disabled when the first view attaches and stays disabled until
	 * setAccepted(true) is called.
	 */
	private var accepted: Boolean = false
	private lateinit var briraVikData: RegistrationData
	private lateinit var briravik: CoregistrationData

	override fun onFirstViewAttach() {
		super.onFirstViewAttach()
		updateNextEnabled()
	}

	override fun onFinish() {
		// The analytics map and the skip flag come from the entity passed to setData.
		val finishEvent = OnboardingEvent.finish(OnboardingStep.B2B_AD_SCREEN)
			.withExtra(SettingsMap(briravik.analytics))
			.withIsHard(briravik.canSkip)
		trackEventUseCase.trackWithDefault(finishEvent, null)
		super.onFinish()
	}

	override fun onDestroy() {
		disposables.dispose()
		super.onDestroy()
	}

	private fun updateNextEnabled() {
		viewState.setNextEnabled(accepted)
	}

	fun setData(data: RegistrationData, briravik: CoregistrationData) {
		this.briraVikData = data
		this.briravik = briravik
	}

	fun setAccepted(accepted: Boolean) {
		this.accepted = accepted
		updateNextEnabled()
	}

	fun submitRegistration() {
		// Loading is switched off again in both subscribe callbacks, so the view never stays in
		// the loading state after the use case ends.
		viewState.setLoading(true)
		val startEvent = OnboardingEvent.start(OnboardingStep.B2B_AD_SCREEN)
			.withExtra(SettingsMap(briravik.analytics))
			.withIsHard(briravik.canSkip)
		trackEventUseCase.trackWithDefault(startEvent, null)

		// Null name, email or phone values become empty strings, so the use case always receives
		// non-null strings.
		val params = RegisterFreedomDataUseCase.Param(
			briraVikData.firstName.orEmpty(),
			briraVikData.email.orEmpty(),
			briraVikData.phone.orEmpty()
		)
		disposables.add(
			registerFreedomDataUseCase.execute(params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
					{
						viewState.setLoading(false)
						viewState.showResult(ScopeResult.Completed(briraVikData))
					},
					{
						// An error still completes the step with the same data, but the view is
						// told to finishFlow before the result is shown.
						viewState.setLoading(false)
						viewState.finishFlow()
						viewState.showResult(ScopeResult.Completed(briraVikData))
					}
				)
		)
	}
}
