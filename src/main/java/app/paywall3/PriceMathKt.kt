/*
 * Adds scaling by a Double factor to BigDecimal prices. Both results are cut to two decimal places
 * with trailing zeros stripped: division rounds half up, multiplication truncates.
 */
package app.paywall3

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Делит цену на число периодов (или любой коэффициент).
 */
fun BigDecimal.divide(divisor: Double): BigDecimal = divideScaled(divisor)

/**
 * Умножает цену на коэффициент.
 */
fun BigDecimal.multiply(multiplier: Double): BigDecimal = multiplyScaled(multiplier)

private fun BigDecimal.divideScaled(divisor: Double): BigDecimal {
    // With trailing zeros stripped, 10 divided by 4 gives 2.5 rather than 2.50.
    return divide(BigDecimal(divisor), 2, RoundingMode.HALF_UP).stripTrailingZeros()
}

private fun BigDecimal.multiplyScaled(multiplier: Double): BigDecimal {
    // RoundingMode.DOWN truncates, so 1.999 times 1 gives 1.99, not 2.
    return multiply(BigDecimal(multiplier))
        .setScale(2, RoundingMode.DOWN)
        .stripTrailingZeros()
}
