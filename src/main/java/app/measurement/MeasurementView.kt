/*
 * Moxy view contract for a measurement editor. Commands marked AddToEndSingle keep only their
 * latest call in the view state and replay it when a view reattaches, while the Skip ones reach
 * only a currently attached view and are never replayed.
 */
package app.measurement

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import org.threeten.bp.LocalDate

interface MeasurementView : MvpView {
    @AddToEndSingle
    fun showDateActions(hasNoDate: Boolean, hasDelete: Boolean)

    @AddToEndSingle
    fun showMeasuredDate(measuredAt: LocalDate)

    @AddToEndSingle
    fun showMeasurementWithHint(
        value: Float?,
        hintValue: Float,
        isMetricSystem: Boolean
    )

    @AddToEndSingle
    fun setMetricSystem(isMetricSystem: Boolean)

    @Skip
    fun showMeasurement(measurement: Float?)

    @Skip
    fun showHintValue(measurement: Float?)

    @AddToEndSingle
    fun setSaveEnabled(isEnabled: Boolean)

    @AddToEndSingle
    fun showValidity(isValid: Boolean)

    @AddToEndSingle
    fun setEditMode(isEdit: Boolean)
}
