package slotext

import banner.cache.Banner
import banner.cache.Labeled
import banners.virtual.AbstractVirtualSlot

/** Requests this slot's banner for [slotContext] and queues it; see [AbstractVirtualSlot.trigger]. */
suspend fun <C : Labeled> AbstractVirtualSlot<C>.showSlot(
    slotContext: C,
    onComplete: (Banner, Any?) -> Unit,
    onEmpty: () -> Unit,
) = trigger(slotContext, onComplete, onEmpty)
