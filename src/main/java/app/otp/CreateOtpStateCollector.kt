/*
 * Used as a coroutine block: each PaymentState2 from the flow is resolved with the root view's
 * context and set as the title text.
 */
package app.otp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Shows the create-code screen's title text while the owner is at least minState.
 */
internal class CreateOtpStateCollector(
    private val owner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val flow: Flow<PaymentState2>,
    completion: Continuation<Unit>?,
    private val binding: CreateOtpBinding
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle starts the collection each time the owner reaches minState and cancels
        // it when the owner drops below, so views are not set while the screen is stopped; it
        // returns only when the owner is destroyed.
        owner.repeatOnLifecycle(minState) {
            flow.collect { text ->
                binding.titleView.text = text.resolveText(binding.root.context)
            }
        }
    }
}
