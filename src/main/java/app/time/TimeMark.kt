package app.time

/**
 * Represents a time mark, an object that captures an instant in time on a specified [TimeSource].
 *
 * You can measure a time-span elapsed since the mark by calling [elapsedNow].
 */
interface TimeMark {
    /**
     * Measured on the same source that captured the mark.
     */
    fun elapsedNow(): Duration
}
