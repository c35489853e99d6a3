package timesource

import kotlin.time.Duration

/**
 * Implemented by TimeSource.Monotonic.ValueTimeMark, whose reading comes from
 * MonotonicTimeSource.readNanos.
 */
interface TimeMark {

    /**
     * Returns the amount of time passed from this mark.
     *
     * If this time mark refers to the moment in the past, the returned [Duration] is positive,
     * and if it refers to the future, it is negative.
     */
    fun elapsedNow(): Duration
}
