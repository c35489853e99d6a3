/*
 * Runs the basal temperature editor. It loads one stored record, or the latest value as a hint,
 * checks each typed value, and saves or deletes through use cases. Callers set
 * setTemperatureParams and setMeasurementWithSource before the first view attach, because
 * onFirstViewAttach reads the id, source and measurement to pick the load and the date actions.
 * Typed values go through submitMeasurement into a debounced stream that updates measurement and
 * the save button. With source SYMPTOMS nothing is stored: save and delete only pass the value, or
 * null, back through showHintValue.
 */
package com.gartavio.womancalendar.basal.edit.mvp

import analytics.TrackEventUseCase
import app.basal2.DeleteBasalTemperatureUseCase
import app.basal2.GetBasalTemperatureUseCase
import zalvotia.GetCurrentBasalTemperatureUseCase
import app.basal2.UpdateBasalTemperatureWeightUseCase
import app.measurement.MeasurementView
import app.onboarding4.GetWeightMetricSystemAction
import app.util.fahrenheitToCelsius
import zalvotia.BasalTemperatureEntity
import zalvotia.ScreenType
import event.Event
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import storage.NullableValue
import moxy.MvpPresenter
import org.threeten.bp.LocalDate
import java.util.concurrent.TimeUnit

class BasalTemperatureEditPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val checkMetricSystemUseCase: GetWeightMetricSystemAction,
    private val getBasalTemperatureUseCase: GetBasalTemperatureUseCase,
    private val saveBasalTemperatureUseCase: UpdateBasalTemperatureWeightUseCase,
    private val removeBasalTemperatureUseCase: DeleteBasalTemperatureUseCase,
    private val getCurrentBasalTemperatureUseCase: GetCurrentBasalTemperatureUseCase,
) : MvpPresenter<MeasurementView>() {
    /**
     * The loaded record; save passes it to the update use case (null for a new record), and delete
     * needs it.
     */
    private var basalTemperature: BasalTemperatureEntity? = null
    /**
     * The value being edited, checked and saved; the typed stream stores it after the non-metric
     * conversion.
     */
    private var measurement: Float? = null
    private var basalTemperatureId: Int? = null
    /**
     * The hint value: the loaded record's value or the latest stored temperature; 0 until one
     * arrives.
     */
    private var temperature: Float = 0f
    /**
     * A BehaviorSubject keeps the last submitted value, so a value submitted before
     * observeMeasurements subscribes is still delivered.
     */
    private val measurementSubject = BehaviorSubject.create<NullableValue<Float>>()
    private val disposables = CompositeDisposable()

    private var metricSystem = true
    private var date: LocalDate = LocalDate.now()
    private var source = ScreenType.SYMPTOMS

    private fun processLoadedBasalTemperature(basalTemperature: BasalTemperatureEntity) {
        this.basalTemperature = basalTemperature
        // The record's own creation date replaces any date given in setTemperatureParams.
        date = basalTemperature.createdAt.toLocalDate()
        temperature = basalTemperature.value
        measurement = basalTemperature.value
        updateView()
    }

    private fun processThrowable(throwable: Throwable) {
        throwable.printStackTrace()
        // A failed load skips updateView and passes the current measurement to showHintValue.
        viewState.showHintValue(measurement)
    }

    /**
     * Null counts as valid, so an empty field shows no error; callers still keep save disabled
     * through their null check. The range is inclusive: 35 and 41 pass, while 34.9 and 41.1 fail.
     */
    private fun isTemperatureValid(): Boolean =
        measurement?.let { temperature ->
            temperature in 35f..41f
        } ?: true

    private fun processSavedBasalTemperature(measurement: Float) {
        // A new record is shown with showMeasurement; an edited one goes back through
        // showHintValue.
        if (basalTemperatureId == null) {
            viewState.showMeasurement(measurement)
        } else {
            viewState.showHintValue(measurement)
        }
    }

    private fun processSaveError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    private fun processDeletedBasalTemperature(basalTemperature: BasalTemperatureEntity) {
        // Tracked only after the delete succeeds, with the deleted value and the source's
        // analytics name.
        trackEventUseCase.trackSafely(
            Event("Delete", basalTemperature.value, source.analyticsName)
        )
        viewState.showHintValue(null)
    }

    private fun processDeleteError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Read once, at first attach; the default true applies until then.
        metricSystem = checkMetricSystemUseCase.executeNonNull(null, true)
        viewState.setMetricSystem(metricSystem)

        // A set id loads that record; without one, the latest stored value is loaded as a hint.
        basalTemperatureId?.run(::loadTemperature) ?: loadLatestTemperature()

        // Uses the measurement given through setMeasurementWithSource, since the loads above
        // finish later on the main thread.
        val hasMeasurement = source == ScreenType.SYMPTOMS && measurement != null
        viewState.showDateActions(source != ScreenType.BASAL_TEMPERATURE_TRACKER, hasMeasurement)
        observeMeasurements()
    }

    private fun observeMeasurements() {
        // Only a value left unchanged for 300 ms is processed: typing 3, 36 and 36.5 in quick
        // succession checks only 36.5. Each processed value sets measurement, then the view gets
        // validity and the save state.
        disposables.add(
            measurementSubject
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { nullableValue ->
                    val value = if (nullableValue.isEmpty()) {
                        null
                    } else {
                        nullableValue.getOrThrow()
                    }?.let { measurement ->
                        if (!metricSystem) {
                            // In non-metric mode the typed value is converted here, so measurement
                            // and the 35 to 41 check use the converted value.
                            measurement.fahrenheitToCelsius()
                        } else {
                            measurement
                        }
                    }

                    // Assigned after observeOn, so this write happens on the main thread.
                    measurement = value

                    Observable.just(nullableValue)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val isValid = isTemperatureValid()
                    viewState.showValidity(isValid)
                    viewState.setSaveEnabled(measurement != null && isValid)
                }
        )
    }

    fun submitMeasurement(measurement: Float?) {
        measurementSubject.onNext(NullableValue(measurement))
    }

    fun setTemperatureParams(
        basalTemperatureId: Int?,
        date: LocalDate?,
        sourceType: ScreenType
    ) {
        this.basalTemperatureId = basalTemperatureId
        this.date = date ?: LocalDate.now()
        this.source = sourceType
    }

    fun setMeasurementWithSource(measurementValue: Float?, sourceType: ScreenType) {
        this.measurement = measurementValue
        this.source = sourceType
    }

    fun setMeasuredDate(measuredAt: LocalDate) {
        date = measuredAt
        viewState.showMeasuredDate(measuredAt)
    }

    fun saveTemperature() {
        // Nothing happens without a measurement; validity is not checked again here.
        val currentMeasurement = measurement ?: return

        if (source == ScreenType.SYMPTOMS) {
            viewState.showHintValue(currentMeasurement)
        } else {
            disposables.add(
                saveBasalTemperatureUseCase
                    .execute(
                        UpdateBasalTemperatureWeightUseCase.Param(
                            basalTemperature,
                            date,
                            currentMeasurement,
                            source.analyticsName
                        )
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ processSavedBasalTemperature(currentMeasurement) }) {
                        // Failures are only printed; the view gets no call.
                        processSaveError(
                            it
                        )
                    })
        }
    }

    fun deleteTemperature() {
        if (source == ScreenType.SYMPTOMS) {
            viewState.showHintValue(null)
        } else {
            // Delete needs a loaded record: with only an id whose load failed or is still running,
            // nothing is deleted.
            val basalTemperature = basalTemperature ?: return
            disposables.add(
                removeBasalTemperatureUseCase.execute(basalTemperature)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { processDeletedBasalTemperature(basalTemperature) },
                        { processDeleteError(it) }
                    )
            )
        }
    }

    private fun updateView() {
        viewState.showMeasurementWithHint(measurement, temperature, metricSystem)
        viewState.showMeasuredDate(date)

        val isValid = isTemperatureValid()
        viewState.showValidity(isValid)

        viewState.setSaveEnabled(measurement != null && isValid)

        // Edit mode means a measurement was given for SYMPTOMS, or a record id was set for any
        // other source.
        viewState.setEditMode(
            when (source) {
                ScreenType.SYMPTOMS -> measurement != null
                else -> basalTemperatureId != null
            }
        )
    }

    private fun loadLatestTemperature() {
        disposables.add(
            getCurrentBasalTemperatureUseCase
                .invoke2(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only the hint changes; measurement keeps any value given through
                    // setMeasurementWithSource.
                    temperature = it.value
                    updateView()
                }, {
                    // Errors and an empty result still redraw the view, so the form appears
                    // without a hint value.
                    it.printStackTrace()
                    updateView()
                }, {
                    updateView()
                })
        )
    }

    private fun loadTemperature(temperatureId: Int) {
        disposables.add(
            getBasalTemperatureUseCase
                .execute(temperatureId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::processLoadedBasalTemperature, ::processThrowable))
    }
}
