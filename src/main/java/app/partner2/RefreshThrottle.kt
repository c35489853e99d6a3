package app.partner2

import java.util.concurrent.TimeUnit

/**
 * Reports whether at least 60 seconds have passed since the last refresh.
 *
 * [elapsedMillis] supplies monotonic milliseconds.
 */
class RefreshThrottle(private val elapsedMillis: () -> Long = { nowMillis() }) {

    @Volatile private var lastRefreshMillis: Long? = null

    fun shouldRefresh(): Boolean {
        val last = lastRefreshMillis
        // Null means never refreshed, so true. E.g. last 1000, now 61000: 60000 >= 60000, so true.
        return last == null || (elapsedMillis() - last) >= ttlMillis
    }

    fun markRefreshed() {
        lastRefreshMillis = elapsedMillis()
    }

    companion object {
        private val ttlMillis: Long = TimeUnit.SECONDS.toMillis(60)

        /**
         * nanoTime is unaffected by wall-clock changes.
         */
        private fun nowMillis(): Long = TimeUnit.NANOSECONDS.toMillis(System.nanoTime())
    }
}
