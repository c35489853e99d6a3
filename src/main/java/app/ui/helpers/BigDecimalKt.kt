/*
 * Arithmetic shortcuts on BigDecimal: division rounded half-up to three decimals, and
 * multiplication by an Int.
 */
package app.ui.helpers

import java.math.BigDecimal
import java.math.RoundingMode

fun BigDecimal.divideScaled(divisor: String): BigDecimal {
    return divide(BigDecimal(divisor), 3, RoundingMode.HALF_UP)
}

fun BigDecimal.multiplyBy(multiplier: Int): BigDecimal {
    return multiply(BigDecimal(multiplier))
}
