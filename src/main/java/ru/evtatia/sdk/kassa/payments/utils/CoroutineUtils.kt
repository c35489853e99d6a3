package ru.evtatia.sdk.kassa.payments.utils

import android.util.Log
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Repeats a payment-service call until it gives a result, and reports the errors met on the way.
 */
internal object CoroutineUtils {

    private const val RETRY_INTERVAL_MILLIS = 3_000L

    /**
     * Runs [action] again after each null until it gives a value; with a [timeout] the wait ends
     * with null once it has passed, without one it goes on until a value comes.
     */
    suspend fun <T : Any> retryUntilResult(timeout: Long?, action: suspend () -> T?): T? {
        val retry: suspend () -> T = {
            var result = action()
            while (result == null) {
                delay(RETRY_INTERVAL_MILLIS)
                result = action()
            }
            result
        }
        return if (timeout == null) retry() else withTimeoutOrNull(timeout) { retry() }
    }

    fun reportError(throwable: Throwable) {
        Log.e("Kassa", "payment service call failed", throwable)
    }
}

/**
 * Runs [block] and gives its value; with a [timeout] it gives null once the timeout passes first.
 */
internal suspend fun <T : Any> runWithTimeout(timeout: Long?, block: suspend () -> T?): T? =
    if (timeout == null) block() else withTimeoutOrNull(timeout) { block() }

internal fun logError(throwable: Throwable) {
    CoroutineUtils.reportError(throwable)
}
