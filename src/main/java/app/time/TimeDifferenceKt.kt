package app.time

/**
 * Negative input gives NEG_INFINITE; zero or positive gives INFINITE.
 */
private fun infiniteOf(value: Long): Duration =
    if (value < 0L) Duration.NEG_INFINITE else Duration.INFINITE

// A reading of Long.MAX_VALUE or Long.MIN_VALUE stands for an infinite origin.
internal fun elapsedFrom(valueNs: Long, originNs: Long, unit: DurationUnit): Duration =
    when {
        ((originNs - 1L) or 1L) == Long.MAX_VALUE -> -infiniteOf(originNs)
        else -> saturatingDifference(valueNs, originNs, unit)
    }

/**
 * Computes value - origin; on Long overflow it splits the readings at milliseconds or falls back
 * to infinity.
 */
private fun saturatingDifference(value: Long, origin: Long, unit: DurationUnit): Duration {
    val result = value - origin
    // if result and value have different signs and result and origin have the same sign
    return if (((result xor value) and (result xor origin).inv()) < 0) {
        val ofms = DurationUnit.MILLISECONDS
        // Below milliseconds, each reading is divided by units-per-millisecond (1_000_000 for
        // nanoseconds), so both the quotient and remainder differences stay in range.
        if (unit < ofms) {
            val thresholdMillis = convertDurationUnit(1L, ofms, unit)
            val t = (value / thresholdMillis)
            val o = (origin / thresholdMillis)

            val msValue = (value % thresholdMillis)
            val msOrigin = (origin % thresholdMillis)
            val roundedResult = (t - o).toDuration(ofms) + (msValue - msOrigin).toDuration(unit)
            roundedResult
        } else {
            -infiniteOf(result)
        }
    } else {
        result.toDuration(unit)
    }
}

/**
 * (x - 1) or 1 equals Long.MAX_VALUE only for MAX_VALUE and MIN_VALUE, because MIN_VALUE - 1 wraps
 * to MAX_VALUE.
 */
internal fun differenceBetween(one: Long, another: Long, unit: DurationUnit): Duration = when {
    // For cases like INFINITE - INFINITE
    ((another - 1L) or 1L) == Long.MAX_VALUE ->
        if (one == another) Duration.ZERO else -infiniteOf(another)
    ((one - 1L) or 1L) == Long.MAX_VALUE -> infiniteOf(one)
    else -> saturatingDifference(one, another, unit)
}
