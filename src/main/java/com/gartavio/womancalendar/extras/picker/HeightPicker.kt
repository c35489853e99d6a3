/*
 * Two-wheel height picker: in metric mode one wheel holds whole centimeters, and otherwise the
 * first wheel holds feet and a second 0..11 wheel holds inches, shown after a divider. The
 * metricSystem flag decides both how value reads the wheels and how assigning value fills them.
 * setMeasurement flips that flag, resets the wheel ranges and restores the reading.
 */
package com.gartavio.womancalendar.extras.picker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.gartavio.womancalendar.R
import app.util.feetToInches
import app.util.inchesToCm
import app.util.inchesToFeetAndInches
import eu.rekisoft.android.numberpicker.NumberPicker
import java.text.DecimalFormatSymbols
import kotlin.math.min
import kotlin.math.round

class HeightPicker(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var metricSystem = true

    private val wholePicker: NumberPicker
    private val decimalPicker: NumberPicker
    private val decimalDivider: TextView

    // Feet from the first picker and inches from the second one, converted to centimeters
    private val britishValue: Double
        get() = (wholePicker.value.toDouble().feetToInches() + decimalPicker.value).inchesToCm()

    /**
     * Whole centimeters only; the hidden second wheel plays no part.
     */
    private val metricsValue: Double
        get() = wholePicker.value.toDouble()

    var value: Double
        get() = if (this.metricSystem) metricsValue else britishValue
        set(newValue) {
            if (metricSystem) {
                this.setValueMetric(newValue)
            } else {
                this.setValueBritish(newValue)
            }
        }

    fun setMeasurement(isMetric: Boolean) {
        // Read before the flag flips, because the getter picks its formula from metricSystem.
        val current = value
        metricSystem = isMetric
        // Ranges are set before value is reassigned, so the restored reading lands in the new
        // mode's bounds: 30..272 in metric, 1..8 otherwise.
        wholePicker.minValue = if (isMetric) 30 else 1
        wholePicker.maxValue = if (isMetric) 272 else 8
        value = current
    }

    private fun setValueBritish(newValue: Double) {
        val parts = newValue.inchesToFeetAndInches()
        val feet = parts[0].toInt()
        // Rounding can reach 12, which the 0..11 wheel cannot show; for example 11.6 rounds to 12
        // and is capped to 11.
        val inches = min(round(parts[1]).toInt(), 11)
        wholePicker.value = feet
        decimalPicker.value = inches
        decimalDivider.visibility = View.VISIBLE
        decimalPicker.visibility = View.VISIBLE
    }

    private fun setValueMetric(newValue: Double) {
        // The fraction is dropped, not rounded, so 165.9 shows as 165.
        wholePicker.value = newValue.toInt()
        decimalDivider.visibility = View.GONE
        decimalPicker.visibility = View.GONE
    }

    init {
        inflate(context, R.layout.picker_layout, this)
        // Keeps the whole wheel to the left of the divider in right-to-left locales.
        layoutDirection = View.LAYOUT_DIRECTION_LTR

        wholePicker = findViewById(R.id.weightPicker1)
        decimalPicker = findViewById(R.id.weightPicker2)
        decimalDivider = findViewById(R.id.tvDecimalDivider)

        decimalDivider.text = DecimalFormatSymbols.getInstance().decimalSeparator.toString()
        decimalPicker.minValue = 0
        decimalPicker.maxValue = 11
    }
}
