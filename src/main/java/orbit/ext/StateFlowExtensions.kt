package orbit.ext

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

// Runs the block every time a collector subscribes, then delegates collection to the original flow.
fun <T> StateFlow<T>.onSubscribe(block: () -> Unit): StateFlow<T> {
    return object : StateFlow<T> by this {
        override val value: T get() = this@onSubscribe.value
        override suspend fun collect(collector: FlowCollector<T>): Nothing {
            // Runs once per collect call, before the original flow emits its current value to that
            // collector.
            block()
            this@onSubscribe.collect(collector)
        }
    }
}
