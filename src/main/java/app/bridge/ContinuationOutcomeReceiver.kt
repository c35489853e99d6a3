/*
 * Adapts a coroutine Continuation to an OutcomeReceiver. The class is its own AtomicBoolean flag,
 * starting false, so the first callback (result or error) resumes the continuation.
 */
package app.bridge

import android.os.OutcomeReceiver
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class ContinuationOutcomeReceiver<R, E: Throwable>(
    private val continuation: Continuation<R>
) : AtomicBoolean(false), OutcomeReceiver<R, E> {

    override fun onResult(result: R) {
        // Only the first callback wins this compareAndSet. Later calls are dropped, because
        // resuming a continuation twice throws.
        if (this.compareAndSet(false, true)) {
            continuation.resume(result)
        }
    }


    override fun onError(error: E) {
        if (this.compareAndSet(false, true)) {
            continuation.resumeWithException(error)
        }
    }

    override fun toString(): String = "ContinuationOutcomeReceiver(outcomeReceived = ${get()})"
}
