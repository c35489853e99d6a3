/*
 * Suspends a coroutine until a Play services Task finishes, then returns its result or rethrows
 * its failure.
 */
package app.tasks.await

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> Task<T>.await(): T = awaitInternal(null)

private suspend fun <T> Task<T>.awaitInternal(cancellationTokenSource: CancellationTokenSource?): T {
    // A task that has already finished is resolved without suspending. Its exception wins over
    // cancellation, and a cancelled task without an exception throws CancellationException.
    if (isComplete) {
        val e = exception
        return if (e == null) {
            if (isCanceled) {
                throw CancellationException("Task $this was cancelled normally.")
            } else {
                @Suppress("UNCHECKED_CAST")
                result as T
            }
        } else {
            throw e
        }
    }

    return suspendCancellableCoroutine { cont ->
        addOnCompleteListener(DirectExecutor, OnCompleteListener {
            val e = it.exception
            if (e == null) {
                // A cancelled task cancels the continuation, so the caller sees a
                // CancellationException.
                if (it.isCanceled) cont.cancel() else cont.resume(it.result)
            } else {
                cont.resumeWithException(e)
            }
        })
        // await passes null, so cancelling the waiting coroutine never cancels the Task itself.
        if (cancellationTokenSource != null) cont.invokeOnCancellation {
            cancellationTokenSource.cancel()
        }
    }
}
