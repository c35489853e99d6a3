/*
 * Runs the onboarding weight step. When the view attaches, it reads the stored metric-system flag
 * and pushes it to the switch. It then loads the current weight on an IO thread and shows it on
 * the main thread, falling back to 62 when the load errors or completes empty. Saving sends the
 * loaded weight, today's date and the picked value; success and failure both track a "Set" event
 * and send Next. All Rx subscriptions share one CompositeDisposable, which is disposed in
 * onDestroy.
 */
package com.gartavio.womancalendar.onboarding.step.weight.mvp

import addweightview.AddWeightStepView
import analytics.TrackEventUseCase
import analytics.TrackEvent
import app.profile.interactor.SaveWeightMetricSystemUseCase as ChangeMeasurementSystemUseCase
import app.profile.interactor.GetWeightMetricSystemUseCase as CheckMetricSystemUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.MvpPresenter
import org.threeten.bp.LocalDate
import stepresult.StepResult as OnBoardingStepResult
import weight.WeightEntity as Weight
import weight2.GetCurrentWeightUseCase
import weight2.SaveWeightUseCase
import javax.inject.Inject

class AddWeightStepPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase,
    private val saveWeightUseCase: SaveWeightUseCase,
    private val getCurrentWeightUseCase: GetCurrentWeightUseCase,
    private val checkMetricSystemUseCase: CheckMetricSystemUseCase,
    private val changeMeasurementSystemUseCase: ChangeMeasurementSystemUseCase
) : MvpPresenter<AddWeightStepView>() {
    /**
     * Filled only when the load in attachView emits. It stays null if saveWeight runs before then,
     * or if no weight exists, and that null goes into the save param.
     */
    private var currentWeight: Weight? = null
    private val disposables = CompositeDisposable()
    override fun attachView(view: AddWeightStepView) {
        super.attachView(view)
        // Read synchronously and captured by the subscription lambdas, so the unit used for
        // display is the one read at attach time.
        val isMetricSystem = checkMetricSystemUseCase.execute(null, true)
        viewState.setMetricSystemSwitch(isMetricSystem)
        val disposable = getCurrentWeightUseCase.execute(null)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                currentWeight = it
                viewState.showWeight(it.value, isMetricSystem)
            }, { ErrorPrinter(it); showDefaultWeight(isMetricSystem) }, { showDefaultWeight(isMetricSystem) })
        disposables.add(disposable)
    }

    private fun showDefaultWeight(isMetricSystem: Boolean) {
        viewState.showWeight(62f, isMetricSystem)
    }

    private fun onStepCompleted() {
        trackEventUseCase.trackWithDefault(TrackEvent("Add Weight", "Set"), null)
        viewState.sendResult(OnBoardingStepResult.Next())
    }

    fun onBackPressed() {
        viewState.sendResult(OnBoardingStepResult.Back)
    }

    fun saveWeight(weight: Float) {
        val params = SaveWeightUseCase.Param(currentWeight, LocalDate.now(), weight, true)
        val completable =
            saveWeightUseCase.execute(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // The error branch repeats onStepCompleted's tracking and Next result, so a failed save
        // still advances the flow exactly like a successful one.
        val disposable = completable.subscribe({ onStepCompleted() }, {
            it.printStackTrace();
            trackEventUseCase.trackWithDefault(TrackEvent("Add Weight", "Set"), null)
            viewState.sendResult(OnBoardingStepResult.Next())
        })
        disposables.add(disposable)
    }

    override fun onDestroy() {
        // Disposing cancels a pending load or save, so its callbacks no longer reach viewState
        // after the presenter is destroyed.
        disposables.dispose()
        super.onDestroy()
    }

    fun setMeasurementSystem(isMetricSystem: Boolean) {
        viewState.run {
            setMeasurementUnit(isMetricSystem)
            setMetricSystemSwitch(isMetricSystem)
        }
        // The view's unit and switch change first, and then the choice is passed to the use case
        // for storage.
        changeMeasurementSystemUseCase.execute(isMetricSystem, null)
    }

    fun onSkipClicked() {
        trackEventUseCase.trackWithDefault(TrackEvent("Add Weight", "Skip"), null)
        viewState.sendResult(OnBoardingStepResult.Next())
    }

}

private val ErrorPrinter: (Throwable) -> Unit = { e -> e.printStackTrace() }
