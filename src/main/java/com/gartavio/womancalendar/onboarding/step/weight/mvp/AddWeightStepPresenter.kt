package com.gartavio.womancalendar.onboarding.step.weight.mvp

import addweightview.AddWeightStepView
import analytics.TrackEventUseCase
import analytics.TrackEvent
import measurement.ChangeMeasurementSystemUseCase
import measurement.CheckMetricSystemUseCase
import moxy.MvpPresenter
import stepresult.StepResult as OnBoardingStepResult
import weightinteractor.GetCurrentWeightUseCase
import weightinteractor.SaveWeightUseCase
import weightmodel.Weight

/**
 * Onboarding step that loads any stored weight, saves the picked one and reports Next or Back to
 * the host.
 */
class AddWeightStepPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val saveWeightUseCase: SaveWeightUseCase,
    private val getCurrentWeightUseCase: GetCurrentWeightUseCase,
    private val checkMetricSystemUseCase: CheckMetricSystemUseCase,
    private val changeMeasurementSystemUseCase: ChangeMeasurementSystemUseCase
) : MvpPresenter<AddWeightStepView>() {
    /**
     * Stays null until a stored weight is loaded; a null is then passed to the save params.
     */
    private var currentWeight: Weight? = null
    private val disposables = s10.a_2()
    override fun attachView(view: AddWeightStepView) {
        super.attachView(view)
        // Read once per attach; this captured value is also used when the loaded weight arrives.
        val isMetricSystem = checkMetricSystemUseCase.check(null, true)
        viewState.setMetricSystemSwitch(isMetricSystem)
        val disposable = getCurrentWeightUseCase.load(null)
            .F(p20.a_2.c()).y(r10.a_2.a())
            .D({
                currentWeight = it
                viewState.showWeight(it.value, isMetricSystem)
            }, ErrorPrinter, { showDefaultWeight(isMetricSystem) })
        disposables.b(disposable)
    }

    private fun showDefaultWeight(isMetricSystem: Boolean) {
        // The same 62 is passed whichever unit is active.
        viewState.showWeight(62f, isMetricSystem)
    }

    private fun onStepCompleted() {
        trackEventUseCase.track(TrackEvent("Add Weight", "Set"), null)
        viewState.sendResult(OnBoardingStepResult.Next())
    }

    fun onBackPressed() {
        viewState.sendResult(OnBoardingStepResult.Back)
    }

    fun saveWeight(weight: Float) {
        val params = SaveWeightUseCase.Params(currentWeight, y40.e_2.r0(), weight, true)
        val completable =
            saveWeightUseCase.save(params).E(p20.a_2.c())
                .x(r10.a_2.a())
        // Both outcomes track "Set" and send Next, so a failed save never holds the user on this
        // step.
        val disposable = completable.C({ onStepCompleted() }, {
            it.printStackTrace();
            trackEventUseCase.track(TrackEvent("Add Weight", "Set"), null)
            viewState.sendResult(OnBoardingStepResult.Next())
        })
        disposables.b(disposable)
    }

    override fun onDestroy() {
        disposables.f()
        super.onDestroy()
    }

    /**
     * Updates the picker and switch first, then stores the choice.
     */
    fun setMeasurementSystem(isMetricSystem: Boolean) {
        viewState.run {
            setMeasurementUnit(isMetricSystem)
            setMetricSystemSwitch(isMetricSystem)
        }
        changeMeasurementSystemUseCase.change(isMetricSystem, null)
    }

    fun onSkipClicked() {
        trackEventUseCase.track(TrackEvent("Add Weight", "Skip"), null)
        viewState.sendResult(OnBoardingStepResult.Next())
    }

}

private val ErrorPrinter: (Throwable) -> Unit = { e -> e.printStackTrace() }
