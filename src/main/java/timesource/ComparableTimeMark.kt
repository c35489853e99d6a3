package timesource

import kotlin.time.Duration

/**
 * A [TimeMark] that can be subtracted from another mark of the same time source.
 */
interface ComparableTimeMark : TimeMark {

    operator fun minus(other: ComparableTimeMark): Duration
}
