package app.viewmodel3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * A coroutine scope that cancels its [CoroutineScope.coroutineContext]
 * when the scope is closed by a call to [close]
 */
internal class CloseableCoroutineScope(
    override val coroutineContext: CoroutineContext
) : AutoCloseable, CoroutineScope {

    /**
     * Cancelling the context's Job cancels every coroutine launched in this scope. If the context
     * holds no Job, this does nothing.
     */
    override fun close() {
        coroutineContext.cancel()
    }
}
