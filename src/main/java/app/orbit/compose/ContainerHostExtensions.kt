/*
 * Compose helpers that read an Orbit container from UI code only while the lifecycle is at least a
 * given state, STARTED by default. State is exposed as Compose State, and side effects are handed
 * to a callback from inside a LaunchedEffect.
 */
package app.orbit.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import org.orbitmvi.orbit.ContainerHost

/**
 * Returns Compose State that collects only while the lifecycle is at or above lifecycleState.
 */
@Composable
fun <STATE : Any, SIDE_EFFECT : Any> ContainerHost<STATE, SIDE_EFFECT>.collectAsState(
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED
) = container.stateFlow.collectAsStateWithLifecycle(minActiveState = lifecycleState)

@Composable
fun <STATE : Any, SIDE_EFFECT : Any> ContainerHost<STATE, SIDE_EFFECT>.collectSideEffect(
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
    sideEffect: suspend (SIDE_EFFECT) -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val sideEffectFlow = container.sideEffectFlow
    // Keeps the latest lambda without restarting the effect
    val callback by rememberUpdatedState(sideEffect)

    // Restarts only when the flow or the lifecycle owner changes, while a new sideEffect lambda is
    // picked up through callback.
    LaunchedEffect(sideEffectFlow, lifecycleOwner) {
        // Cancels collection when the lifecycle falls below lifecycleState and starts it again on
        // return.
        lifecycleOwner.lifecycle.repeatOnLifecycle(lifecycleState) {
            sideEffectFlow.collect { callback(it) }
        }
    }
}
