/*
 * Wraps a StateFlow so that collecting it first runs a callback, while value and replay cache are
 * read straight from the source.
 */
package app.state

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Runs [block] every time a collector starts collecting the returned flow.
 */
fun <T> StateFlow<T>.onSubscribe(block: () -> Unit): StateFlow<T> {
    val source = this
    return object : StateFlow<T> {
        override val value: T
            get() {
                return source.value
            }

        override val replayCache: List<T>
            get() = source.replayCache

        /**
         * block runs synchronously in the collecting coroutine and must return before the source
         * is subscribed; reading value never runs it.
         */
        override suspend fun collect(collector: FlowCollector<T>): Nothing {
            block.invoke()
            source.collect(collector)
        }
    }
}
