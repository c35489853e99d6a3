/*
 * Runs suspend blocks immediately on the calling thread and maps their first outcome to a value, a
 * thrown exception or COROUTINE_SUSPENDED. The ScopeCoroutine helpers use the scope itself as
 * completion and complete it once; they differ only in whether a timeout raised by that scope is
 * rethrown.
 */
package coroutines

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.jvm.internal.probeCoroutineResumed
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Debug probes wrap the completion before the first step, and any exception thrown synchronously
 * is delivered to the completion instead of propagating.
 */
internal fun <R, T> (suspend R.() -> T).startCoroutineInline(receiver: R, completion: Continuation<T>) {
    val actualCompletion = probeCoroutineCreated(completion)
    val result = try {
        val context = actualCompletion.context
        // Thread context is restored even when the block throws.
        val oldValue = updateThreadContext(context, null)
        try {
            probeCoroutineResumed(actualCompletion)
            startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWithException(if (e is DispatchException) e.cause else e)
        return
    }
    // A suspended block resumes the completion later by itself, so only an immediate value is
    // delivered here.
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resume(result as T)
    }
}

internal fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturn(receiver: R, block: suspend R.() -> T): Any? =
    startUndispatchedOrReturnImpl(true, receiver, block)

internal fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturnIgnoringOwnTimeout(receiver: R, block: suspend R.() -> T): Any? =
    startUndispatchedOrReturnImpl(false, receiver, block)

// Runs the block in place and completes the coroutine with its result unless it suspends.
private fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturnImpl(
    alwaysRethrow: Boolean,
    receiver: R,
    block: suspend R.() -> T
): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: DispatchException) {
        // Dispatch failures complete the scope with the cause and throw immediately.
        cancelAndThrow(e)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    // Children still running keep the scope active, so the caller sees a suspension.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    afterCompletionUndispatched()
    return if (state is CompletedExceptionally) {
        when {
            // With alwaysRethrow false, a timeout of this scope's own making falls through: the
            // block's own exception is thrown if it failed, otherwise its plain result is
            // returned.
            alwaysRethrow || shouldThrowOriginalCause(state.cause) -> throw state.cause
            result is CompletedExceptionally -> throw result.cause
            else -> result
        }
    } else {
        state.unboxState()
    }
}

// A timeout raised by this very coroutine is not rethrown as is.
private fun ScopeCoroutine<*>.shouldThrowOriginalCause(cause: Throwable) =
    cause !is TimeoutCancellationException || cause.coroutine !== this

private fun ScopeCoroutine<*>.cancelAndThrow(exception: DispatchException): Nothing {
    makeCompleting(CompletedExceptionally(exception.cause))
    throw exception.cause
}
