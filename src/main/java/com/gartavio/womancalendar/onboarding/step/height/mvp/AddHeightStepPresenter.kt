/*
 * Drives the onboarding height step. On each view attach it reads the stored measurement
 * preference and initializes the switch and the picker, then it reacts to the switch, next, skip
 * and back actions. Every outcome reaches the view through viewState, and finishing the step is
 * left to the view's finishStep.
 */
package com.gartavio.womancalendar.onboarding.step.height.mvp

import analytics.TrackEvent as AnalyticsEvent
import io.reactivex.disposables.CompositeDisposable as DisposableBag
import heightstep.AddHeightStepMvpView
import app.profile.interactor.SaveWeightMetricSystemUseCase as ChangeMeasurementSystemUseCase
import app.profile.interactor.GetWeightMetricSystemUseCase as CheckMetricSystemUseCase
import moxy.MvpPresenter
import stepresult.StepResult as OnboardingStepResult
import analytics.TrackEventUseCase
import javax.inject.Inject

class AddHeightStepPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase,
    private val checkMetricSystemUseCase: CheckMetricSystemUseCase,
    private val changeMeasurementSystemUseCase: ChangeMeasurementSystemUseCase
) : MvpPresenter<AddHeightStepMvpView>() {

    /**
     * Shown at each attach; it stays 165.0 until saveHeight replaces it.
     */
    private var height = DEFAULT_HEIGHT
    private val disposables = DisposableBag()

    override fun attachView(view: AddHeightStepMvpView) {
        super.attachView(view)
        val metricSystem = checkMetricSystemUseCase.execute(null, true)
        viewState.updateMeasurementSwitch(metricSystem)
        viewState.initHeightPicker(height, metricSystem)
    }

    fun goBack() {
        viewState.finishStep(OnboardingStepResult.Back)
    }

    fun saveHeight(height: Double) {
        this.height = height
        trackEventUseCase.execute(AnalyticsEvent("Add Height", "Set"), null)
        viewState.finishStep(OnboardingStepResult.Next())
    }

    fun changeMeasurement(isMetric: Boolean) {
        // The picker is converted first, then the switch is synced and the choice persisted, so
        // the visible reading matches the new mode right away.
        viewState.updatePickerMeasurement(isMetric)
        viewState.updateMeasurementSwitch(isMetric)
        changeMeasurementSystemUseCase.execute(isMetric, null)
    }

    fun skip() {
        // Skipping logs its own event and advances without touching height.
        trackEventUseCase.execute(AnalyticsEvent("Add Height", "Skip"), null)
        viewState.finishStep(OnboardingStepResult.Next())
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    companion object {
        private const val DEFAULT_HEIGHT = 165.0
    }
}
