/*
 * Passes alerts to collectors through a shared flow with no replay; tryEmit never suspends, and
 * alerts sent while nothing collects are not kept.
 */
package alert

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class AlertService {

    private val alerts = MutableSharedFlow<Alert>(
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    fun emit(alert: Alert) {
        alerts.tryEmit(alert)
    }

    fun getAlerts(): SharedFlow<Alert> = alerts.asSharedFlow()
}
