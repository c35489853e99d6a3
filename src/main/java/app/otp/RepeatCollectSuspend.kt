package app.otp

import kotlinx.coroutines.flow.FlowCollector

internal class RepeatCollectSuspend {
    public suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // Emits two values in a row
        for (index in 0 until 2) {
            // Both values are null, so the collector must accept null.
            collector.emit(null)
        }
    }
}
