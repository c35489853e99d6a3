/*
 * Runs a suspending block directly in the calling frame, without dispatching it, and turns what it
 * returns right away into an outcome. startCoroutineUndispatched resumes a wrapper of the
 * completion with the block's value or failure. The undispatchedResult pair instead feeds the
 * outcome into a z_2 coroutine through E0, and either returns the b_2.f() marker, returns a final
 * value, or throws. The strict variant rethrows every failed state, while the lenient one holds
 * back the coroutine's own timeout unless the block itself threw.
 */
package app.coroutines

import fm0.a0_2
import fm0.f2_2
import km0.k0_2
import km0.z_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.a_2
import kotlin.coroutines.jvm.internal.h_2
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException
import coroutines.b_2

/**
 * Hands the cause, wrapped in a0_2, to the coroutine, then throws that cause. The Nothing return
 * type lets the catch branch in undispatchedResultInternal type-check.
 */
private fun dispatchFailure(coroutine: z_2<*>, e: DispatchException): Nothing {
    coroutine.D0(a0_2(e.cause))
    throw e.cause
}

// False only for a timeout that was raised by this coroutine itself.
private fun isNotOwnTimeout(coroutine: z_2<*>, cause: Throwable): Boolean {
    return cause !is TimeoutCancellationException || cause.a !== coroutine
}

@Suppress("UNCHECKED_CAST")
internal fun <R, T> ((R, Continuation<T>) -> Any?).startCoroutineUndispatched(
    receiver: R,
    completion: Continuation<T>
) {
    // next wraps completion, and both the context read below and every resume go through next,
    // never through completion directly.
    val next = h_2.a(completion)
    val value = try {
        val context = next.context
        // The value returned by k0_2.i is kept so that the finally block passes it back to k0_2.f,
        // even when the block throws.
        val oldValue = k0_2.i(context, null)
        try {
            h_2.b(next)
            if (this !is a_2)
                b_2.d(this, receiver, next)
            else
                invoke(receiver, next)
        } finally {
            k0_2.f(context, oldValue)
        }
    } catch (e: Throwable) {
        // A failure here resumes next with the failure, with a DispatchException unwrapped to its
        // cause, and returns without rethrowing, unlike the cancellable start helpers.
        next.resumeWith(Result.failure(if (e is DispatchException) e.cause else e))
        return
    }
    // When the block returns the b_2.f() marker, next is not resumed here; any other value is
    // passed on as a success.
    if (value !== b_2.f()) next.resumeWith(Result.success(value as T))
}

internal fun <T, R> undispatchedResult(
    coroutine: z_2<in T>,
    receiver: R,
    block: (R, Continuation<T>) -> Any?
): Any? = undispatchedResultInternal(coroutine, true, receiver, block)

internal fun <T, R> undispatchedResultLenient(
    coroutine: z_2<in T>,
    receiver: R,
    block: (R, Continuation<T>) -> Any?
): Any? = undispatchedResultInternal(coroutine, false, receiver, block)

private fun <T, R> undispatchedResultInternal(
    coroutine: z_2<in T>,
    alwaysRethrow: Boolean,
    receiver: R,
    block: (R, Continuation<T>) -> Any?
): Any? {
    // A DispatchException leaves through dispatchFailure and is thrown. Any other throwable
    // becomes an a0_2 value, so result holds either the block's value or a wrapped failure.
    val result = try {
        if (block !is a_2)
            b_2.d(block, receiver, coroutine)
        else
            block(receiver, coroutine)
    } catch (e: DispatchException) {
        dispatchFailure(coroutine, e)
    } catch (e: Throwable) {
        a0_2(e)
    }
    if (result === b_2.f()) return b_2.f()
    val state = coroutine.E0(result)
    // When E0 returns f2_2.b, the marker is returned as well and f1 is never called.
    if (state === f2_2.b) return b_2.f()
    coroutine.f1()
    if (state is a0_2) {
        // Strict mode throws state.a for every failed state. In lenient mode, suppose the state
        // wraps this coroutine's own TimeoutCancellationException and the block returned 5:
        // nothing is thrown here, and 5 is returned.
        if (alwaysRethrow || isNotOwnTimeout(coroutine, state.a))
            throw state.a
        // The coroutine's own timeout only propagates when the block itself failed.
        if (result is a0_2)
            throw result.a
        return result
    } else {
        // For a state that is not a failure, the value comes from f2_2.h(state), not from result.
        return f2_2.h(state)
    }
}
