/*
 * Starts coroutines by resuming an intercepted continuation, letting the context's interceptor
 * schedule the first step, and reports any startup failure both to a completion and to the caller.
 */
package coroutines

import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.internal.resumeCancellableWith
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException

fun <R, T> (suspend R.() -> T).startCoroutine(receiver: R, completion: Continuation<T>) {
    try {
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (ex: Throwable) {
        completion.resumeAndRethrow(ex)
    }
}

/**
 * The receiver continuation is resumed itself; failures go to fatalCompletion, not the receiver.
 */
fun Continuation<Unit>.startCoroutineNoReceiver(fatalCompletion: Continuation<*>) {
    try {
        intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (ex: Throwable) {
        fatalCompletion.resumeAndRethrow(ex)
    }
}

// Reports the failure to the completion and then rethrows it to the caller.
private fun Continuation<*>.resumeAndRethrow(exception: Throwable) {
    // Dispatch failures are unwrapped so both the completion and the caller see the underlying
    // cause.
    val cause = if (exception is DispatchException) exception.cause else exception
    resumeWithException(cause)
    throw cause
}
