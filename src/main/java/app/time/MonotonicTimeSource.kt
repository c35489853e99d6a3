/*
 * Measures time as nanoseconds elapsed since this object was initialized and wraps each reading in
 * a ValueTimeMark. elapsedSince and differenceNanos pass raw readings to saturating helpers, so
 * overflow yields clamped or infinite durations instead of wrapped values.
 */
package app.time

internal object MonotonicTimeSource : TimeSource {
    /**
     * Captured once at initialization, so readings are small offsets from it rather than raw
     * nanoTime values.
     */
    private val startNanos = System.nanoTime()

    private fun elapsedNanos(): Long = System.nanoTime() - startNanos
    override fun markNow(): TimeMark = readNow()
    internal fun differenceNanos(one: Long, another: Long): Duration =
        differenceBetween(one, another, DurationUnit.NANOSECONDS)

    internal fun elapsedSince(timeMark: Long): Duration =
        elapsedFrom(elapsedNanos(), timeMark, DurationUnit.NANOSECONDS)

    internal fun readNow(): TimeSource.Monotonic.ValueTimeMark =
        TimeSource.Monotonic.ValueTimeMark(elapsedNanos())

    override fun toString(): String = "TimeSource(System.nanoTime())"
}
