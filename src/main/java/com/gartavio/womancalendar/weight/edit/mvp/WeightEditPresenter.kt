/*
 * Backs a weight input screen: it loads either one stored weight entry or the latest recorded
 * weight, tracks the value being typed, and saves or deletes it through use cases. Callers set the
 * edit target and measurement before the view first attaches, because onFirstViewAttach reads
 * editWeightId, source and measurement to choose what to load and how to show the date and delete
 * controls. Typed input enters through emitMeasurement, is debounced, converted from pounds to
 * kilograms when the metric flag is off, then stored and validated on the main thread. Background
 * work runs on the io scheduler, and all subscriptions share one CompositeDisposable cleared in
 * onDestroy.
 */
package com.gartavio.womancalendar.weight.edit.mvp

import storage.NullableValue
import analytics.TrackEventUseCase
import analytics.weightmonitor.WeightMeasurementEvent
import app.measure.view.MeasurementInputView
import app.onboarding4.GetWeightMetricSystemAction
import app.ui.poundsToKilograms
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import moxy.InjectViewState
import moxy.MvpPresenter
import org.threeten.bp.LocalDate
import java.util.concurrent.TimeUnit
import weight.ScreenSource
import weight.WeightEntity
import weight2.GetCurrentWeightUseCase
import weight2.GetWeightUseCase
import weight2.RemoveWeightUseCase
import weight2.SaveWeightUseCase

@InjectViewState
class WeightEditPresenter(
    private val getWeightUseCase: GetWeightUseCase,
    private val saveWeightUseCase: SaveWeightUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val removeWeightUseCase: RemoveWeightUseCase,
    private val getCurrentWeightUseCase: GetCurrentWeightUseCase,
    private val checkMetricSystemUseCase: GetWeightMetricSystemAction,
) : MvpPresenter<MeasurementInputView>() {


    /**
     * Null means no stored entry is being edited; this picks the load path in onFirstViewAttach
     * and the edit mode for non-symptom sources.
     */
    private var editWeightId: Int? = null
    /**
     * Set only by onWeightLoaded; deleteWeight does nothing outside the symptoms source while this
     * is null.
     */
    private var currentWeight: WeightEntity? = null

    /**
     * Null means an empty field; once the input pipeline has run, it holds the converted kilogram
     * value.
     */
    private var measurement: Float? = null
    /**
     * Value of the loaded entry or of the latest recorded weight, passed to the view alongside the
     * current measurement.
     */
    private var weightValue:Float = 0F
    private var measuredAt: LocalDate = LocalDate.now()
    private var source: ScreenSource = ScreenSource.SYMPTOMS

    private val disposables = CompositeDisposable()
    /**
     * Values are wrapped in NullableValue because RxJava 2 rejects null emissions, and a cleared
     * field must still be sent.
     */
    private val measurementSubject = PublishSubject.create<NullableValue<Float>>()
    private var isMetric = true

    fun setMeasuredAt(measuredAt: LocalDate) {
        this.measuredAt = measuredAt
        viewState.showMeasuredDate(measuredAt)
    }

    /**
     * Must run before the first view attach to affect which weight is loaded.
     */
    fun setEditTarget(weightId: Int?, selectedDate: LocalDate?, source: ScreenSource) {
        editWeightId = weightId
        measuredAt = selectedDate ?: LocalDate.now()
        this.source = source
    }

    fun setMeasurement(measurement: Float?, source: ScreenSource) {
        this.measurement = measurement
        this.source = source
    }

    fun emitMeasurement(measurement: Float?) {
        measurementSubject.onNext(NullableValue(measurement))
    }

    /**
     * With the symptoms source nothing is persisted; the value is only handed back to the view. A
     * null measurement does nothing.
     */
    fun saveWeight() {
        val measurement = measurement ?: return

        if (source == ScreenSource.SYMPTOMS) {
            viewState.showMeasurementValue(measurement)
            return
        }

        val params = SaveWeightUseCase.Param(
            weight = currentWeight,
            value = measurement,
            date = measuredAt
        )

        disposables.add(
            saveWeightUseCase.execute(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showSavedWeight(measurement) }, this::onSaveError)
        )
    }

    /**
     * A new entry is shown as the previous value, an edited one as the measurement value.
     */
    private fun showSavedWeight(weight: Float) {
        if(editWeightId == null) {
            viewState.showPreviousValue(weight)
        } else {
            viewState.showMeasurementValue(weight)
        }
    }

    private fun onSaveError(error: Throwable) {
        error.printStackTrace()
    }

    fun deleteWeight() {
        if (source == ScreenSource.SYMPTOMS) {
            viewState.showMeasurementValue(null)
            return
        }

        val weight = currentWeight ?: return
        disposables.add(
            removeWeightUseCase.execute(weight)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ trackDeleteAndClear(weight) }, this::onDeleteError)
        )
    }

    /**
     * The analytics source is always the weight monitor, whatever the screen source, and the
     * weight comes from the removed entity.
     */
    private fun trackDeleteAndClear(weight: WeightEntity) {
        trackEventUseCase.trackSafely(
            WeightMeasurementEvent(
                type = "Delete",
                weightInKg = weight.value,
                source = ScreenSource.WEIGHT_MONITOR.getAnalyticsName(),
            )
        )
        viewState.showMeasurementValue(null)
    }

    private fun onDeleteError(error: Throwable) {
        error.printStackTrace()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The metric flag is read before loading, because updateViewState and the input conversion
        // both depend on it.
        isMetric = checkMetricSystemUseCase.executeNonNull(null, true)
        viewState.showMetricUnits(isMetric)

        if (editWeightId != null) {
            loadWeightById(editWeightId!!)
        } else {
            loadCurrentWeight()
        }

        // The date row is hidden for every source except the weight monitor; delete shows only for
        // symptoms when a measurement was passed in through setMeasurement.
        viewState.showDateState(
            hasNoDate = source != ScreenSource.WEIGHT_MONITOR,
            hasDelete = source == ScreenSource.SYMPTOMS && measurement != null
        )

        // A PublishSubject does not replay, so values emitted before this subscription are
        // dropped.
        subscribeMeasurements()
    }

    private fun subscribeMeasurements() {
        // Only the last value after a 300 ms pause passes, so typing 6 then 5 quickly yields a
        // single 65.
        disposables.add(
            measurementSubject
                .debounce(DEBOUNCE_TIMEOUT, TimeUnit.MILLISECONDS)
                .flatMap { measurement ->
                    val value = if (measurement.isEmpty) null else measurement.orThrow
                    // Imperial input is converted to kilograms here, so measurement and the 20 to
                    // 300 validity range are in kilograms.
                    val converted = if (isMetric || value == null) value else value.poundsToKilograms()

                    return@flatMap Observable.just(NullableValue(converted))
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { converted ->
                    this.measurement = if (converted.isEmpty) null else converted.orThrow
                    val weightValid = isWeightValid()
                    viewState.showValidity(weightValid)
                    // Input is enabled only for a non-null value inside the valid range.
                    viewState.setInputEnabled(measurement != null && weightValid)
                }
        )
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    private fun loadWeightById(weightMeasurementId: Int) {
        disposables.add(
            getWeightUseCase.execute(weightMeasurementId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onWeightLoaded, this::onWeightLoadError)
        )
    }

    private fun onWeightLoaded(weightEntity: WeightEntity) {
        currentWeight = weightEntity
        // The entity's creation date replaces any date given through setEditTarget.
        measuredAt = weightEntity.createdAt.toLocalDate()
        weightValue = weightEntity.value
        measurement = weightEntity.value
        updateViewState()
    }

    private fun onWeightLoadError(error: Throwable) {
        error.printStackTrace()
        // Shows whatever measurement was set earlier, possibly null.
        viewState.showMeasurementValue(measurement)
    }

    /**
     * An empty value counts as valid so no error shows for a cleared field; the range is
     * inclusive, so 300 passes and 19.9 fails.
     */
    private fun isWeightValid(): Boolean {
        if (measurement == null) {
            return true
        }
        return (20F..300F).contains(measurement!!)
    }

    private fun updateViewState() {
        viewState.showMeasurement(measurement, weightValue, isMetric)
        viewState.showMeasuredDate(measuredAt)
        val isWeightValid = isWeightValid()
        viewState.setInputEnabled(measurement != null && isWeightValid)

        // For symptoms, edit mode follows whether a value exists; otherwise it follows whether a
        // stored entry is being edited.
        if (source == ScreenSource.SYMPTOMS) {
            viewState.setEditMode(measurement != null)
        } else {
            viewState.setEditMode(editWeightId != null)
        }
    }

    private fun loadCurrentWeight() {
        disposables.add(
            getCurrentWeightUseCase.execute(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCurrentWeightLoaded, this::onCurrentWeightError, this::refreshOnEmpty)
        )
    }

    private fun onCurrentWeightLoaded(weight: WeightEntity) {
        this.weightValue = weight.value
        updateViewState()
    }

    private fun onCurrentWeightError(error: Throwable) {
        error.printStackTrace()
        updateViewState()
    }

    private fun refreshOnEmpty() {
        updateViewState()
    }

    private companion object {
        /**
         * Milliseconds, used by the input debounce.
         */
        const val DEBOUNCE_TIMEOUT = 300L
    }
}
