/*
 * A suspend block that performs the create-code screen's actions: an SDK action runs its own
 * effect, a close action asks the fragment's router to close, and other actions are ignored.
 */
package app.otp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Carries out the create-code screen's actions while the owner is at least minState.
 */
internal class CreateOtpEventCollector(
    private val owner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val flow: Flow<ScreenAction>,
    completion: Continuation<Unit>?,
    private val binding: CreateOtpBinding,
    private val fragment: CreateOtpFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Collection is cancelled below minState and restarted on return; this call suspends until
        // the owner is destroyed.
        owner.repeatOnLifecycle(minState) {
            flow.collect { action ->
                when (action) {
                    is PerformCreateOtpSdkAction -> action.effect()
                    // CloseOtpAction is an object, so this branch matches it by equality.
                    CloseOtpAction -> fragment.router.close()
                }
            }
        }
    }
}
