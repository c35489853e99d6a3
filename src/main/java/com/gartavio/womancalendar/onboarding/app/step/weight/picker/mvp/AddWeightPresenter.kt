/*
 * Runs the onboarding weight step. On attach it reads the unit choice and the latest stored
 * weight, then shows that weight or a default. On confirm, a copy of the loaded entry (or a new
 * entry) with the picked value is saved on an IO coroutine, and the value goes to the product
 * params update. Only after that is completion tracked and the view finished on the main thread;
 * leaving through onFinish records a skip instead.
 */
package com.gartavio.womancalendar.onboarding.app.step.weight.picker.mvp

import analytics.TrackEventUseCase
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.presenterScope
import app.onboarding5.OnboardingEvent
import app.onboarding5.OnboardingStep
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import country.params.UpdateParamsUseCase
import app.onboarding4.GetWeightMetricSystemAction
import app.onboarding4.SaveWeightMetricSystemAction
import scope.ScopeResult
import weight.ScreenSource
import weight.WeightEntity
import weight2.GetCurrentWeightUseCase
import weight2.SaveWeightKtxUseCase
import weightpicker.AddWeightView
import javax.inject.Inject

class AddWeightPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase,
    private val saveWeightKtxUseCase: SaveWeightKtxUseCase,
    private val getCurrentWeightUseCase: GetCurrentWeightUseCase,
    private val checkMetricSystemUseCase: GetWeightMetricSystemAction,
    private val changeMeasurementSystemUseCase: SaveWeightMetricSystemAction,
    private val updateOnBoardingProductParamsUseCase: UpdateParamsUseCase
) : OnBoardingStepPresenter<AddWeightView>() {

    /**
     * Set only when the load emits a weight. It stays null on empty or error, so saving then makes
     * a new entry.
     */
    private var currentWeight: WeightEntity? = null
    /**
     * Each attach adds one load subscription, and onDestroy disposes all of them.
     */
    private val disposables = CompositeDisposable()

    override fun attachView(view: AddWeightView?) {
        super.attachView(view)

        // Read once per attach and captured by the callbacks below, so a unit toggle made while
        // the load runs does not change the units the loaded weight is shown in.
        val isMetricSystem: Boolean = checkMetricSystemUseCase.executeOrDefault(null, true)
        viewState.showMetricSystem(isMetricSystem)

        // A loaded weight is kept for saving. An empty result ends without a value, which falls
        // through to the default weight. An error is logged and also shows the default weight.
        val disposable = getCurrentWeightUseCase.execute(null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { weightEntity: WeightEntity -> applyCurrentWeight(isMetricSystem, weightEntity) },
                { throwable: Throwable -> logError(throwable); showDefaultWeight(isMetricSystem) },
                { showDefaultWeight(isMetricSystem) })
        disposables.add(disposable)
    }

    override fun onDestroy() {
        // Clearing first stops a pending load from reaching the view state once the presenter is
        // destroyed.
        disposables.clear()
        super.onDestroy()
    }

    override fun onFinish() {
        // The confirm path tracks its own create event in onCompleteStepRequested.
        trackEventUseCase.trackWithDefault(OnboardingEvent.skip(OnboardingStep.ADD_WEIGHT), null)
        super.onFinish()
    }

    fun onCompleteStepRequested(weightValue: Float) {
        // Copying keeps the loaded entry's other fields. If nothing was loaded, a new entry is made
        // for now.
        val weight = currentWeight?.copy(value = weightValue)
            ?: WeightEntity(value = weightValue, createdAt = LocalDateTime.now())
        // The save is dated today, while a copied entry keeps its original createdAt.
        val date = LocalDate.now()

        val saveWeightParam = SaveWeightKtxUseCase.Param(
            date,
            weight,
            ScreenSource.ONBOARDING.getAnalyticsName(),
            true
        )

        // A throw from the save or the params update ends the block, so no completion event is
        // tracked and the view is not finished.
        presenterScope.launch(Dispatchers.IO)
        {
            saveWeightKtxUseCase.execute(saveWeightParam)
            // Sends the picked value as given, whichever unit system is shown.
            updateOnBoardingProductParamsUseCase.execute(UpdateParamsUseCase.Params.Weight(weightValue))
            withContext(Dispatchers.Main) {
                trackEventUseCase.trackWithDefault(OnboardingEvent.create(OnboardingStep.ADD_WEIGHT), null)
                viewState.finish(ScopeResult.Completed())
            }
        }
    }

    fun onMeasurementSystemChanged(isMetricSystem: Boolean) {
        viewState.setMetricSystem(isMetricSystem)
        viewState.showMetricSystem(isMetricSystem)
        // The view is updated before the choice is saved, and the action's return value is
        // ignored.
        changeMeasurementSystemUseCase.executeOrDefault(isMetricSystem, null)
    }

    private fun applyCurrentWeight(isMetricSystem: Boolean, weightEntity: WeightEntity) {
        currentWeight = weightEntity
        viewState.showCurrentWeight(weightEntity.value, isMetricSystem)
    }

    private fun logError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    // No stored weight yet: show the default value
    private fun showDefaultWeight(isMetricSystem: Boolean) {
        // The default is only shown; currentWeight is left unchanged.
        viewState.showCurrentWeight(62f, isMetricSystem)
    }

    companion object {
        const val STEP_COUNT = 8
    }
}
