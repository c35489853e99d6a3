package ru.pellalor.platform.clickstream.clickstreamlite.internal

import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector of one collection of a [ClickstreamCollector]: it passes every value of the
 * upstream on to [downstream] unchanged, for the collection bound to [item].
 */
class ForwardingCollector(
    private val downstream: FlowCollector<Any?>,
    val item: FeedItem,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }
}
