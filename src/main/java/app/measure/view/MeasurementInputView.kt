/*
 * Moxy view contract listing the commands a presenter sends to a measurement input view, covering
 * the value, its units, the date, validity and edit mode.
 */
package app.measure.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import org.threeten.bp.LocalDate

interface MeasurementInputView : MvpView {
    /**
     * Skip commands are not kept in the view state, so a view that reattaches does not receive
     * them again.
     */
    @Skip
    fun showPreviousValue(measurement: Float?)

    @AddToEndSingle
    fun showValidity(isValid: Boolean)

    @AddToEndSingle
    fun showDateState(hasNoDate: Boolean, hasDelete: Boolean)

    @AddToEndSingle
    fun setEditMode(isEdit: Boolean)

    @AddToEndSingle
    fun showMeasurement(value: Float?, hintValue: Float, isMetricSystem: Boolean)

    @Skip
    fun showMeasurementValue(measurement: Float?)

    @AddToEndSingle
    fun setInputEnabled(isEnabled: Boolean)

    @AddToEndSingle
    fun showMeasuredDate(measuredAt: LocalDate)

    @AddToEndSingle
    fun showMetricUnits(isMetricSystem: Boolean)
}
