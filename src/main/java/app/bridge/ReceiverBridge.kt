package app.bridge

import android.os.OutcomeReceiver

/**
 * Hands an [OutcomeReceiver] on to the platform call that takes it; the receiver itself keeps the single-resume guard.
 */
internal object ReceiverBridge {

    fun <R, E : Throwable> wrap(receiver: OutcomeReceiver<R, E>): OutcomeReceiver<R, E> = receiver
}
