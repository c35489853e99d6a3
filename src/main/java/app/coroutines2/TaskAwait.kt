package app.coroutines2

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Returns result of the [Task] or throws its exception.
 */
suspend fun <T> Task<T>.awaitTask(): T {
    // No token source is passed, so cancelling the coroutine leaves the task itself running.
    return awaitTaskWithCancellation(null)
}

/**
 * Returns result of the [Task] or throws its exception. Can optionally cancel it in case
 * of a coroutine cancellation.
 */
private suspend fun <T> Task<T>.awaitTaskWithCancellation(cancellationTokenSource: CancellationTokenSource?): T {
    // fast path
    if (isComplete) {
        // A failure takes precedence over cancellation: the task's exception is rethrown first.
        exception?.let { throw it }
        if (isCanceled) {
            throw CancellationException("Task $this was cancelled normally.")
        } else {
            return result
        }
    }

    val result: T = suspendCancellableCoroutine { cont ->

        val onComplete: (task: Task<T>) -> Unit = { task: Task<T> ->
            val ex = task.exception
            when {
                ex != null -> cont.resumeWithException(ex)
                // Cancelling the continuation makes the await throw CancellationException,
                // matching the fast path.
                task.isCanceled -> cont.cancel()
                else -> cont.resume(task.result)
            }
        }

        // run callback directly while avoiding thread switching
        addOnCompleteListener(DirectExecutor, onComplete)

        // forward coroutine cancellation to the task
        cancellationTokenSource?.let { cts -> cont.invokeOnCancellation { cts.cancel() } }
    }
    return result
}
