package timesource

import kotlin.time.Duration

/**
 * A source of time for measuring time intervals.
 */
interface TimeSource {
    /**
     * Returns a mark of the current moment of this time source.
     * The time elapsed since the mark was created can be measured with [TimeMark.elapsedNow].
     */
    fun markNow(): TimeMark

    /**
     * Monotonic source of time backed by [MonotonicTimeSource].
     */
    object Monotonic : TimeSource {

        /**
         * A mark that starts measuring the time immediately.
         *
         * Subtraction of or comparison between marks from different providers is unsupported,
         * and will throw an [IllegalArgumentException].
         */
        override fun markNow(): TimeMark = ValueTimeMark(readNanos())

        /**
         * Reads the current value of the monotonic clock in nanoseconds.
         */
        fun readNanos(): Long = MonotonicTimeSource.readNanos()

        /**
         * Same description as MonotonicTimeSource, since both read the same clock.
         */
        override fun toString(): String = MonotonicTimeSource.toString()

        /**
         * Implementation of [ComparableTimeMark] for [Monotonic] time.
         */
        @JvmInline
        value class ValueTimeMark internal constructor(
            private val reading: Long
        ) : ComparableTimeMark {
            // Measured against the same startTime offset as reading, so the result is a true
            // interval.
            override fun elapsedNow(): Duration = MonotonicTimeSource.elapsedSince(reading)

            override operator fun minus(other: ComparableTimeMark): Duration {
                // Marks from other sources have unrelated origins, so their readings cannot be
                // subtracted.
                require(other is ValueTimeMark) {
                    "Subtracting or comparing time marks from different time sources is not possible: $this and $other"
                }
                // other is smart-cast here, so this calls the typed minus below rather than this
                // override.
                return this - other
            }

            // Equal infinite readings give zero; an infinite reading otherwise makes the result
            // infinite.
            operator fun minus(other: ValueTimeMark): Duration = MonotonicTimeSource.diffNanos(reading, other.reading)

            override fun toString(): String = "ValueTimeMark(reading=$reading)"
        }
    }
}
