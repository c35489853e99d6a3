package flags

import kotlin.random.Random

/**
 * Facts about the running build, and the random source the experiments draw from.
 */
object BuildFlags {

    /**
     * A release build is not a debug build.
     */
    fun isDebug(): Boolean = false

    /**
     * A number from 0 (inclusive) to [max] (exclusive).
     */
    fun randomInt(max: Int): Int = Random.nextInt(max)
}
