package timesource

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Zero and positive values map to positive infinity; only negative values map to negative
 * infinity.
 */
private fun infiniteOf(value: Long): Duration =
    if (value < 0) -Duration.INFINITE else Duration.INFINITE

/**
 * Returns the duration of the time interval between the readings [valueNs] and [origin].
 *
 * @param valueNs the current reading.
 * @param origin the reading the time interval starts from.
 */
public fun diffSaturated(valueNs: Long, origin: Long, unit: DurationUnit): Duration {
    // origin is Long.MIN_VALUE or Long.MAX_VALUE, i.e. infinite
    if (origin - 1 or 1 == Long.MAX_VALUE) {
        // An infinite origin makes the result infinite with the opposite sign, whatever valueNs
        // holds.
        return -infiniteOf(origin)
    }
    return diffOverflow(valueNs, origin, unit)
}

private fun diffOverflow(value1: Long, value2: Long, unit: DurationUnit): Duration {
    val diff1 = value1 - value2
    // The subtraction overflowed exactly when diff1's sign differs from value1's and matches
    // value2's; the sign bit carries both tests.
    val diffOverflows = diff1 xor value1 and (diff1 xor value2).inv() < 0

    // For millisecond and coarser units an overflow saturates; the wrapped diff1 has the wrong
    // sign, so it is negated.
    return when {
        !diffOverflows -> diff1.toDuration(unit)
        // Below milliseconds both readings are split into quotient and remainder so neither
        // partial difference overflows; e.g. divisor 1_000_000, Long.MAX_VALUE minus -1 gives
        // 9223372036854 and 775808.
        unit < DurationUnit.MILLISECONDS -> {
            val unitDiscardedNs = convertDurationUnit(1L, DurationUnit.MILLISECONDS, unit)
            val quotient = value1 / unitDiscardedNs - value2 / unitDiscardedNs
            val remainder = value1 % unitDiscardedNs - value2 % unitDiscardedNs
            quotient.toDuration(DurationUnit.MILLISECONDS) + remainder.toDuration(unit)
        }

        else -> -infiniteOf(diff1)
    }
}

/**
 * Returns the duration of the time interval between the time marks represented by [origin1] and [origin2].
 *
 * @param origin1 the time interval end point.
 * @param origin2 the time interval start point.
 */
public fun diffMarks(origin1: Long, origin2: Long, unit: DurationUnit): Duration {
    // origin2 is Long.MIN_VALUE or Long.MAX_VALUE, i.e. infinite
    if (origin2 - 1 or 1 == Long.MAX_VALUE) {
        // Two equal infinite marks are zero apart instead of infinity minus infinity.
        if (origin1 == origin2) return Duration.ZERO
        return -infiniteOf(origin2)
    }

    // origin1 is infinite while origin2 is finite, so the result keeps origin1's sign.
    if (origin1 - 1 or 1 == Long.MAX_VALUE) {
        return infiniteOf(origin1)
    }

    return diffOverflow(origin1, origin2, unit)
}
