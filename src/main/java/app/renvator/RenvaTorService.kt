package app.renvator

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class RenvaTorService {

    /**
     * No replay, so alerts posted while nothing collects are dropped; the unbounded buffer keeps
     * tryEmit from failing.
     */
    private val alertChannel = MutableSharedFlow<RenvaTor>(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    fun postAlert(renvaTor: RenvaTor) {
        alertChannel.tryEmit(renvaTor)
    }

    fun getAlerts(): SharedFlow<RenvaTor> = alertChannel.asSharedFlow()
}
