/*
 * Extension functions that convert weight, temperature and length values between metric and
 * imperial units.
 */
package app.util

import kotlin.math.ceil
import kotlin.math.floor

/**
 * Returns whole pounds followed by the leftover ounces. For example, 1 kg is about 35.27 oz, which
 * is 2.20 lb, giving [2, about 3.27].
 */
fun Float.kgToPoundsAndOunces(): FloatArray {
    val totalOunces = this.kgToOunces()
    val originalOunces = totalOunces / 16
    // Whole pounds, rounded toward zero
    val wholePounds = if (originalOunces > 0f) floor(originalOunces) else ceil(originalOunces) + 0
    return floatArrayOf(wholePounds, totalOunces - wholePounds.poundsToOunces())
}

fun Float.kgToPounds(): Float {
    return this * 2.2f
}

fun Float.kgToOunces(): Float {
    return this * 1_000 * 0.03527396f
}

fun Float.poundsToKg(): Float {
    return div(2.2f)
}

fun Float.poundsToOunces(): Float {
    return 16f * this
}

fun Float.gramsToOunces(): Float {
    return this / 28.35f
}

fun Float.fahrenheitToCelsius(): Float {
    return (this - 32f) * 5f / 9f
}

fun Float.celsiusToFahrenheit(): Float {
    return 9f * this / 5f + 32f
}

fun Double.inchesToCm(): Double = 2.54f * this

fun Double.cmToInches(): Double {
    return this.div(2.54f)
}

fun Double.feetToInches(): Double = 12f * this

fun Double.inchesToFeetAndInches(): DoubleArray {
    // The receiver goes through cmToInches, so it is read as centimetres. For example, 182.88
    // gives about 72 inches, which is 6 feet with a remainder near 0.
    val totalInches = cmToInches()
    // Whole feet, rounded toward zero
    val originalFeet = (totalInches / 12).let { if (it > 0.0) floor(it) else ceil(it) + 0 }
    val remainingInches = totalInches - originalFeet.feetToInches()
    return doubleArrayOf(originalFeet, remainingInches)
}

fun Double.feetToCm(): Double = feetToInches().inchesToCm()
