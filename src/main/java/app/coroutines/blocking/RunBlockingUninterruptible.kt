/*
 * Runs a suspending block to completion on the calling thread without being stopped by interrupts.
 * It clears the interrupted flag and starts the block in GlobalScope on the outer event loop. It
 * then keeps blocking on a nested runBlocking until the deferred finishes, retrying after each
 * InterruptedException.
 */
package app.coroutines.blocking

import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

internal fun <T> runBlockingUninterruptible(
    block: suspend CoroutineScope.() -> T
): T {
    // Clears the current thread's interrupted flag.
    Thread.interrupted()

    return runBlocking {
        val dispatcher = coroutineContext[ContinuationInterceptor]!!

        val job = CompletableDeferred<T>()

        GlobalScope.launch(dispatcher, start = CoroutineStart.UNDISPATCHED) {
            // runCatching stores either the value or the thrown exception in the deferred, so
            // getCompleted returns or rethrows it.
            job.completeWith(runCatching { block() })
        }

        while (!job.isCompleted) {
            try {
                return@runBlocking runBlocking(dispatcher) { job.await() }
            } catch (exception: InterruptedException) {
                // Interrupts are ignored; keep waiting for the result.
            }
        }

        job.getCompleted()
    }
}
