package app.launcher

import banners.virtual.VirtualSlot

/** Represents a banner entry in the queue with its launcher tag and result */
data class QueueEntry(
    val banner: VirtualSlot,
    val uniqueNumber: Int,
    val launcherTag: String? = null,
    val result: Any? = null,
)
