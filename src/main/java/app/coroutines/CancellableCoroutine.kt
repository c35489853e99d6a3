/*
 * Starts a coroutine body by passing it through b_2.c and then handing the result with Unit to
 * i_2.b. The body is either a suspending lambda with a receiver, or an existing continuation. Any
 * throwable raised while starting goes to resumeWithFailure, which fails the given completion and
 * then rethrows.
 */
package app.coroutines

import km0.i_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.DispatchException
import coroutines.b_2

// Reports the failure to the completion and rethrows it.
private fun resumeWithFailure(completion: Continuation<*>, e: Throwable) {
    // A DispatchException is replaced by its cause, so both the completion and the caller see the
    // underlying error.
    val exception = if (e is DispatchException) e.cause else e
    completion.resumeWith(Result.failure(exception))
    throw exception
}

internal fun <R, T> ((R, Continuation<T>) -> Any?).startCoroutineCancellableWithReceiver(
    receiver: R, completion: Continuation<T>
) = try {
    val next = b_2.c(b_2.a(this, receiver, completion))
    i_2.b(next, Result.success(Unit))
} catch (e: Throwable) {
    resumeWithFailure(completion, e)
}

/**
 * A start failure is reported to fatalCompletion, not to this continuation, so the caller chooses
 * which continuation sees it.
 */
internal fun Continuation<Unit>.startCoroutineCancellable(fatalCompletion: Continuation<*>) =
    try {
        val next = b_2.c(this)
        i_2.b(next, Result.success(Unit))
    } catch (e: Throwable) {
        resumeWithFailure(fatalCompletion, e)
    }
