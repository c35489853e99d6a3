/*
 * Broadcasts posted alerts to active collectors through a shared flow with no replay, so alerts
 * posted while nothing collects are lost.
 */
package app.renvator

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class AlertService {

    private val alertChannel = MutableSharedFlow<Alert>(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    fun postAlert(alert: Alert) {
        // tryEmit never suspends, and with an unbounded buffer the alert is not refused.
        alertChannel.tryEmit(alert)
    }

    fun getAlerts(): SharedFlow<Alert> = alertChannel.asSharedFlow()
}
