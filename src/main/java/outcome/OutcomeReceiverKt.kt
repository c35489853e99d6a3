package outcome

import android.os.OutcomeReceiver
import kotlin.coroutines.Continuation

/**
 * Converts this continuation to an [outcome receiver][OutcomeReceiver].
 *
 * The receiver calls [Continuation.resumeWithException] on an error signal or
 * [Continuation.resume] on a result signal. After that, any subsequent attempts to send a signal
 * to it will be ignored.
 */
fun <R, E : Throwable> Continuation<R>.asOutcomeReceiver(): OutcomeReceiver<R, E> =
    ContinuationOutcomeReceiver<R, E>(this)
