/*
 * Logs a warning and records a result for a named event, and registers a broadcast receiver
 * through the HTTP session's context. A single mutex serializes logAndSetState callers. Each
 * caller waits on awaitReady for stateFlow, rebuilds the tag and prefix strings from byte arrays,
 * and logs them. It then waits for resultState to satisfy ResultAwaiter before overwriting it.
 * registerReceiver publishes the receiver it creates in receiverState.
 */
package ru.fp.sdk.corext

import android.content.BroadcastReceiver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class BroadcastRegistry(
    val config: ConfigStore,
    val session: HttpClient,
    val stateFlow: MutableStateFlow<Any>
) {
    /**
     * Starts null and is overwritten with a LogResult by each completed logAndSetState call.
     */
    val resultState = MutableStateFlow<Any?>(null)
    val receiverState = MutableStateFlow<BroadcastReceiver?>(null)
    /**
     * Held for the whole of logAndSetState, so a second caller waits until the first has stored
     * its result.
     */
    val mutex = Mutex()

    suspend fun logAndSetState(name: String) {
        mutex.withLock {
            awaitReady(stateFlow)
            // Rebuild each string from the selected bytes, jumping ahead by the listed gaps
            val tagBytes = byteArrayOf()
            val tagGaps = listOf(3, 3, 4, 4, 3, 4, 3, 4, 2, 3, 3, 4, 4, 3, 4, 2)
            val tagPicked = ArrayList<Byte>()
            var tagIndex = 0
            var tagGap = 0
            // Takes a byte, steps one, then skips the next gap; the first picks are indices 0, 4
            // and 8. Once the gaps run out it steps by one.
            while (tagIndex < 69) {
                tagPicked.add(tagBytes[tagIndex])
                tagIndex++
                if (tagGap < tagGaps.size) {
                    tagIndex += tagGaps[tagGap]
                    tagGap++
                }
            }
            val tag = String(tagPicked.toByteArray(), Charsets.UTF_8)
            val prefixBytes = byteArrayOf()
            val prefixGaps = listOf(4, 4, 4, 4, 2, 4, 4, 2, 3, 4, 3, 2, 3, 2, 3, 3, 3, 3, 3)
            val prefixPicked = ArrayList<Byte>()
            var prefixIndex = 0
            var prefixGap = 0
            while (prefixIndex < 79) {
                prefixPicked.add(prefixBytes[prefixIndex])
                prefixIndex++
                if (prefixGap < prefixGaps.size) {
                    prefixIndex += prefixGaps[prefixGap]
                    prefixGap++
                }
            }
            val prefix = String(prefixPicked.toByteArray(), Charsets.UTF_8)
            Log2.logWarning(tag, prefix + name)
            // Suspends until resultState holds a value ResultAwaiter accepts; the write below
            // follows it.
            resultState.first(ResultAwaiter())
            resultState.value = LogResult(name)
        }
    }

    suspend fun registerReceiver() {
        // The session must be a ContextHttpClient, otherwise the cast throws.
        val context = (session as ContextHttpClient).context
        val receiver = ReceiverRegistrar.register(context, ReceiverHandler(this))
        // Replaces any receiver stored by an earlier call.
        receiverState.value = receiver
    }
}
