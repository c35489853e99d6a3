/*
 * Monotonic clock whose readings are nanoseconds since this object was initialised, with durations
 * between readings computed by the saturating diff helpers.
 */
package timesource

import kotlin.time.Duration
import kotlin.time.DurationUnit

object MonotonicTimeSource : TimeSource {

    /**
     * Readings start near zero, which keeps them far from Long.MIN_VALUE and Long.MAX_VALUE, the
     * values the diff helpers treat as infinite.
     */
    private val startTime = System.nanoTime()

    private fun elapsedNanos(): Long = System.nanoTime() - startTime

    public override fun markNow(): TimeMark = TimeSource.Monotonic.ValueTimeMark(
        readNanos()
    )

    fun diffNanos(one: Long, another: Long): Duration = diffMarks(one, another, DurationUnit.NANOSECONDS)
    /**
     * Going through diffSaturated means an infinite mark gives an infinite duration instead of an
     * overflowed one.
     */
    fun elapsedSince(timeMark: Long): Duration = diffSaturated(
        elapsedNanos(), timeMark, DurationUnit.NANOSECONDS
    )

    fun readNanos(): Long = elapsedNanos()

    public override fun toString(): String = "TimeSource(System.nanoTime())"
}
