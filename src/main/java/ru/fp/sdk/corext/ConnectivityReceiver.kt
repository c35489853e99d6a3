package ru.fp.sdk.corext

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives network connectivity broadcasts and hands each one to [onChange].
 */
class ConnectivityReceiver(private val onChange: () -> Unit) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        onChange()
    }
}
