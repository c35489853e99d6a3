package app.otp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Collects the container screen's commands (SPayViewModel.commands) while the owner is at least
 * minState. A Command is a member-less tag and its only kind, EmptyCommand, asks the screen for
 * nothing, so each command is taken from the flow and nothing is applied to the screen.
 */
class InitialStateCollector(
    private val owner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val flow: Flow<Command>,
    private val screen: ViewBindingFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.repeatOnLifecycle(minState) {
            flow.collect { }
        }
    }
}
