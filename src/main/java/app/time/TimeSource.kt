package app.time

/**
 *
 * Represents a source of time,
 *
 * which can be asked to capture its current time in a form of a time mark instance,
 *
 * that can be used to measure the elapsed time between different readings.
 *
 * A monotonic time source is provided as the [Monotonic] object.
 */
interface TimeSource {
    /** Returns a [TimeMark] instance representing the current instant. */
    fun markNow(): TimeMark
    /**
     * A monotonic time source independent of wall-clock time, suitable for measuring time intervals.
     *
     */
    object Monotonic : TimeSource {
        override fun markNow(): TimeMark = reading()

        override fun toString(): String = MonotonicTimeSource.toString()

        internal fun reading(): ValueTimeMark = MonotonicTimeSource.readNow()

        /**
         * Represents a time mark for the [Monotonic] time source.
         * @constructor Creates a [Monotonic] time mark with the specified raw nanosecond [reading].
         */
        @JvmInline
        value class ValueTimeMark internal constructor(internal val reading: Long) : ComparableTimeMark {

            // An infinite reading yields an infinite result of the opposite sign instead of a
            // subtraction.
            override fun elapsedNow(): Duration = MonotonicTimeSource.elapsedSince(reading)

            // Positive when this mark is later; two equal infinite marks give zero.
            fun differenceOf(other: ValueTimeMark): Duration = MonotonicTimeSource.differenceNanos(reading, other.reading)

            override fun minus(other: ComparableTimeMark): Duration {
                // Any other ComparableTimeMark throws IllegalArgumentException, since readings
                // from different sources share no origin.
                require(other is ValueTimeMark) { "Subtracting or comparing time marks from different time sources is not possible: $this and $other" }
                return differenceOf(other)
            }
        }
    }
}
