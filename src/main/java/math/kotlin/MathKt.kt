/*
 * Sign and rounding extensions built on java.lang signum and Math.round; each rounding function
 * rejects NaN with IllegalArgumentException.
 */
package math.kotlin

public inline fun Int.sign(): Int = Integer.signum(this)
public inline fun Long.sign(): Int = java.lang.Long.signum(this)

// Values outside the Int range are clamped to its bounds
public inline fun Double.roundToInt(): Int = when {
    isNaN() -> throw IllegalArgumentException("Cannot round NaN value.")
    this > Int.MAX_VALUE -> Int.MAX_VALUE
    this < Int.MIN_VALUE -> Int.MIN_VALUE
    else -> Math.round(this).toInt()
}

/**
 * Math.round(Float) already returns an Int clamped to its bounds, so no explicit range check is
 * needed; 2.5f rounds to 3.
 */
public inline fun Float.roundToInt(): Int =
    if (isNaN()) throw IllegalArgumentException("Cannot round NaN value.") else Math.round(this)

public inline fun Double.roundToLong(): Long =
    if (isNaN()) throw IllegalArgumentException("Cannot round NaN value.") else Math.round(this)

/**
 * Widening to Double is exact and reuses the Double NaN check.
 */
public inline fun Float.roundToLong(): Long = this.toDouble().roundToLong()
