/*
 * Shows a weight as two wheels: a whole-number wheel and a 0 to 9 tenths wheel, with the default
 * locale's decimal separator between them. The isMetric flag chooses which getter and setter read
 * and write the wheels. In metric mode the wheels hold kilograms and tenths. In British mode the
 * wheels hold pounds and tenths of an ounce, converted through the poundsToOunces, ouncesToGrams
 * and kilogramsToPoundsAndOunces helpers. setMeasurement reads the value under the old mode before
 * it flips the flag, then writes that value back under the new mode.
 */
package com.gartavio.womancalendar.extras.picker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.gartavio.womancalendar.R
import eu.rekisoft.android.numberpicker.NumberPicker
import java.text.DecimalFormatSymbols
import kotlin.math.roundToInt
import app.ui.kilogramsToPoundsAndOunces
import app.ui.ouncesToGrams
import app.ui.poundsToOunces
import app.ui.utils.performClockTickHaptic

/**
 * Picker value depends on current measurement, metric or British
 */
class WeightPicker(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val integerPicker: NumberPicker
    private val decimalPicker: NumberPicker
    private val decimalDivider: TextView
    /**
     * Starts true, so until setMeasurement(false) is called, getValue and setValue use the metric
     * getter and setter.
     */
    private var isMetric: Boolean

    init {
        View.inflate(context, R.layout.picker_layout, this)
        isMetric = true
        // Fixed left-to-right so that, in right-to-left locales too, the whole-number wheel stays
        // left of the separator and the tenths wheel.
        layoutDirection = LAYOUT_DIRECTION_LTR

        integerPicker = findViewById(R.id.weightPicker1)
        decimalPicker = findViewById(R.id.weightPicker2)
        decimalDivider = findViewById(R.id.tvDecimalDivider)
        // Taken from the default locale, so the divider shows "," or "." to match the user's
        // number format.
        val symbol = DecimalFormatSymbols.getInstance().decimalSeparator.toString()
        decimalDivider.text = symbol
        integerPicker.apply {
            // Default values are in kg (metric)
            minValue = 20
            maxValue = 300
        }

        decimalPicker.apply {
            minValue = 0
            maxValue = 9
        }

        integerPicker.setOnValueChangedListener { picker, _, _ ->
            picker.performClockTickHaptic()
        }

        decimalPicker.setOnValueChangedListener { picker, _, _ ->
            picker.performClockTickHaptic()
        }
    }

    private val britishValue: Double
        get() {
            val pounds = integerPicker.value
            // The tenths wheel counts tenths of an ounce: wheel 5 adds 0.5 ounces to the ounces
            // from the pounds wheel.
            val wholeOunces = decimalPicker.value / 10.0f
            val ounces = pounds.toFloat().poundsToOunces() + wholeOunces

            return ounces.ouncesToGrams().toDouble()
        }

    private val metricsValue: Double
        get() = integerPicker.value + decimalPicker.value / 10.0

    private fun setValueBritish(value: Double) {
        val twoValues = value.toFloat().kilogramsToPoundsAndOunces()
        // toInt truncates, so 150.9 pounds goes onto the wheel as 150.
        val poundValue = twoValues[0].toInt()
        // The ounce part is scaled to tenths and rounded, then capped at the wheel's maximum of 9.
        // For example, 0.96 becomes 9.6, which rounds to 10 and is stored as 9.
        val ouncesValue = minOf((twoValues[1] * 10).roundToInt(), 9)
        integerPicker.value = poundValue
        decimalPicker.value = ouncesValue
    }

    private fun setValueMetric(value: Double) {
        val kg = value.toInt()
        integerPicker.value = kg
        // Double.toBigDecimal goes through the decimal string, so 65.3 splits into exactly 65 and
        // 0.3 with no binary rounding error, and 0.3 shifted one place gives 3. Any further digits
        // are truncated: 65.37 gives 3.
        decimalPicker.value = (value.toBigDecimal() - kg.toBigDecimal()).movePointRight(1).toInt()
    }

    fun getValue(): Double {
        return when (isMetric) {
            true -> metricsValue
            else -> britishValue
        }
    }

    fun setMeasurement(isMetricSystem: Boolean) {
        // Must be read before isMetric changes; otherwise the wheels would be interpreted in the
        // new unit before they are converted.
        val value = getValue()
        isMetric = isMetricSystem
        setValue(value)
    }

    fun setValue(value: Double) {
        when (isMetric) {
            true -> setValueMetric(value)
            else -> setValueBritish(value)
        }
    }

    companion object
}
