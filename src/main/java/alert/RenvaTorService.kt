package alert

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class RenvaTorService {

    /**
     * The huge extra buffer lets tryEmit always succeed. Alerts emitted with no collector are
     * lost.
     */
    private val alerts = MutableSharedFlow<RenvaTor>(
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    fun emit(renvaTor: RenvaTor) {
        alerts.tryEmit(renvaTor)
    }

    fun getAlerts(): SharedFlow<RenvaTor> = alerts.asSharedFlow()
}
