package util.random

import ik0.a_2
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * A random source backed by the [ThreadLocalRandom] instance of the calling thread
 */
class ThreadLocalRandomProvider : a_2() {
    override fun h(): Random {
        return ThreadLocalRandom.current()
    }

    /**
     * from is inclusive and until exclusive. ThreadLocalRandom throws IllegalArgumentException
     * when from >= until.
     */
    override fun g(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }
}
