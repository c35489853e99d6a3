package app.bridge

import android.os.OutcomeReceiver
import kotlin.coroutines.Continuation

/**
 * Wraps this continuation in an [OutcomeReceiver] that resumes it once with the first result or error.
 */
fun <R, E: Throwable> Continuation<R>.asOutcomeReceiver(): OutcomeReceiver<R, E> {
    // The single-resume guard lives in ContinuationOutcomeReceiver.
    return ReceiverBridge.wrap(
        ContinuationOutcomeReceiver<R, E>(this)
    )
}
