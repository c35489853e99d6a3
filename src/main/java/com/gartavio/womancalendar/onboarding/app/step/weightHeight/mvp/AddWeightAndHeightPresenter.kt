/*
 * Runs the onboarding step where the user enters weight and height. On attach it shows the saved
 * unit system and the last recorded weight. As values arrive from the view, imperial input is
 * converted so the fields always hold kilograms and centimetres. Every change starts a debounced
 * range check, which updates the error states and the continue button. Completion saves the
 * weight, updates a weight parameter, logs an analytics event and reports the weight/height pair
 * as the step result.
 */
package com.gartavio.womancalendar.onboarding.app.step.weightHeight.mvp

import app.content2.TrackEventUseCase
import app.meltato.MeltaToView
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.profile.interactor.GetWeightMetricSystemUseCase
import app.profile.interactor.SaveWeightMetricSystemUseCase
import moxy.presenterScope
import app.onboarding.OnboardingEvent
import app.onboarding.OnboardingStep
import app.onboarding.toolbar.OnBoardingStepResult
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import app.params3.UpdateContraceptiveParamUseCase
import app.util.feetToCm
import app.util.inchesToCm
import app.util.poundsToKg
import app.payments.AnalyticsScreen
import app.payments.WeightEntity
import weight.chart.LoadLastWeightUseCase
import weight.chart.SaveWeightKtxUseCase
import javax.inject.Inject

class AddWeightAndHeightPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase,
    private val saveWeightKtxUseCase: SaveWeightKtxUseCase,
    private val checkMetricSystemUseCase: GetWeightMetricSystemUseCase,
    private val getCurrentWeightKtUseCase: LoadLastWeightUseCase,
    private val changeMeasurementSystemUseCase: SaveWeightMetricSystemUseCase,
    private val updateOnBoardingProductParamsUseCase: UpdateContraceptiveParamUseCase
) : OnBoardingStepPresenter<MeltaToView>() {

    /**
     * Holds the pending validation coroutine so each new input can cancel the previous check.
     */
    private var weightJob: Job? = null

    /**
     * Always stored in kilograms, whatever unit the user typed in.
     */
    private var weight: Float? = null
    private var heightCm: Double? = null
    /**
     * Raw inches part of an imperial height, kept only so it can be range-checked.
     */
    private var heightInches: Double? = null
    /**
     * The last saved weight record, reused on completion so its other fields are kept.
     */
    private var currentMeasurement: WeightEntity? = null

    override fun onSkipStepRequested() {
        trackEventUseCase.executeOrDefault(
            OnboardingEvent.resultSkip(OnboardingStep.WEIGHT_AND_HEIGHT),
            null
        )
        super.onSkipStepRequested()
    }

    override fun attachView(view: MeltaToView?) {
        super.attachView(view)

        viewState.showMetricSystem(isMetricSystem())

        presenterScope.launch(Dispatchers.IO) {
            // Loads the last weight off the main thread, passing null as the fallback, before
            // touching the view on Main.
            currentMeasurement = getCurrentWeightKtUseCase.executeOrDefault(null, null)
            withContext(Dispatchers.Main) {
                viewState.showWeight(currentMeasurement?.value, isMetricSystem())
                // Forces an immediate check so the button state matches the loaded data without
                // the 300 ms wait.
                validateValues(forceUpdate = true)
            }
        }
    }

    fun onCompleteStepRequested() {
        val newWeightValue = weight!!
        val newHeightValue = heightCm!!

        // With an existing record only `value` is replaced; with none, a new entity is stamped
        // with the current time.
        val updatedMeasurement = currentMeasurement?.copy(value = newWeightValue)
            ?: WeightEntity(value = newWeightValue, createdAt = LocalDateTime.now())
        val saveWeightParam = SaveWeightKtxUseCase.Param(
            LocalDate.now(),
            updatedMeasurement,
            AnalyticsScreen.ONBOARDING.analyticsName,
            true
        )
        presenterScope.launch(Dispatchers.IO) {
            saveWeightKtxUseCase
                .executeForResult(saveWeightParam)

            updateOnBoardingProductParamsUseCase.executeOrDefault(
                UpdateContraceptiveParamUseCase.ContraceptiveParam.Weight(newWeightValue), Unit
            )

            withContext(Dispatchers.Main) {
                trackEventUseCase.executeOrDefault(
                    OnboardingEvent.resultSet(OnboardingStep.WEIGHT_AND_HEIGHT),
                    null
                )
                viewState.showResult(
                    OnBoardingStepResult.Result(Pair(newWeightValue, newHeightValue))
                )
            }
        }
    }

    fun setHeight(value: Double?, inches: Double?) {
        // In imperial mode `value` is feet and `inches` is the remainder, so 5 ft 6 in becomes
        // `feetToCm(5) + inchesToCm(6)`; metric input is taken as centimetres unchanged.
        val additionalCm = if (!isMetricSystem() && inches != null) {
            inches.inchesToCm()
        } else {
            0.0
        }
        heightCm = if (!isMetricSystem() && value != null) {
            value.feetToCm() + additionalCm
        } else {
            value
        }
        heightInches = inches

        validateValues()
    }

    fun onMeasurementSystemChanged(isMetricSystem: Boolean) {
        viewState.showMetricSystem(isMetricSystem)
        changeMeasurementSystemUseCase.executeOrDefault(isMetricSystem, null)
        // Sends the stored metric values with the new flag, so the view can redisplay them in the
        // chosen unit.
        viewState.showWeight(weight, isMetricSystem)
        viewState.showHeight(heightCm, isMetricSystem)
    }

    fun setWeight(value: Float?) {
        weight = if (!isMetricSystem() && value != null) {
            // Pounds are converted at once, so the 20–300 range check always applies to kilograms.
            value.poundsToKg()
        } else {
            value
        }

        validateValues()
    }

    private fun isInchesValid(): Boolean {
        val inches = heightInches
        // The inches remainder must lie within 0–11; 12 would be a whole foot.
        return inches == null || inches in 0f..11f
    }

    private fun isHeightValid(): Boolean {
        val cm = heightCm
        // Range is in centimetres after conversion; for example, 250 cm fails and shows a height
        // error.
        return cm == null || cm in 30f..244f
    }

    private fun isMetricSystem(): Boolean {
        return checkMetricSystemUseCase.execute(null, true)
    }

    private fun isWeightValid(): Boolean {
        val w = weight
        return w == null || w in 20f..300f
    }

    private fun updateValidationState() {
        val isWeightValid = isWeightValid()
        viewState.showWeightValidation(isValid = isWeightValid)

        val isHeightValid = isHeightValid()
        // In metric mode there is no inches field, so a stale `heightInches` value must not flag
        // an error.
        val isInchesValid = isMetricSystem() || isInchesValid()
        viewState.showHeightValidation(isHeightValid, isInchesValid)

        // Continue is enabled only when both values are present and in range, which is what
        // completion expects.
        viewState.setButtonEnabled(weight != null && isWeightValid && heightCm != null && isHeightValid)
    }

    private fun validateValues(forceUpdate: Boolean = false) {
        // Cancelling first debounces typing, so only the last change within 300 ms gets validated.
        weightJob?.cancel()
        weightJob = presenterScope.launch {

            // Waits before validating unless an immediate update is forced
            if (!forceUpdate)
                withContext(Dispatchers.Default) { delay(300) }

            updateValidationState()
        }
    }

    companion object
}
