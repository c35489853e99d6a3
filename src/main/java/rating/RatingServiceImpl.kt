package rating

import cycle.model.CycleType
import cycle.model.TypeStore
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class RatingServiceImpl : TypeStore {

    /**
     * No replay, so a type set while nothing collects is dropped; the unbounded buffer keeps
     * tryEmit from failing.
     */
    private val typeChannel = MutableSharedFlow<CycleType>(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override val typeFlow: SharedFlow<CycleType> = typeChannel.asSharedFlow()

    override fun setType(type: CycleType) {
        typeChannel.tryEmit(type)
    }
}
