/*
 * Unregisters the receiver when invoked; unregisterReceiver throws IllegalArgumentException for a
 * receiver that is not registered, so call this only once per registration.
 */
package ru.fp.sdk.corext

import android.content.Context

class UnregisterReceiverAction(private val context: Context, private val receiver: ConnectivityReceiver) : () -> Unit {

    override fun invoke() {
        context.unregisterReceiver(receiver)
    }
}
