package app.soltetra

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import org.orbitmvi.orbit.ContainerHost

/**
 * Collect state from [ContainerHost] in Compose world.
 *
 * This function allows to collect current and future states from MVI container emitted by ViewModel.
 *
 * For example, in normal init sequence, you should have the following code:
 *
 * ```
 *
 * val container: MyContainerHost = hiltViewModel() // or any method to get your container
 *
 * val state: MyStateObject by container.collectAsState()
 * ```
 *
 * @param lifecycleState Lifecycle limit to stop collecting if needed, for example, when app goes to background
 *
 * @return Compose [State] with [STATE] type
 */
@Suppress("MaxLineLength")
@Composable
fun <STATE : Any, SIDE_EFFECT : Any> ContainerHost<STATE, SIDE_EFFECT>.collectAsState(
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED
): State<STATE> = container.stateFlow.collectAsStateWithLifecycle(
    minActiveState = lifecycleState
)

/**
 * Collect side effects from the [ContainerHost] in Compose world.
 *
 * This function allows to collect future side effects from MVI container emitted by ViewModel.
 *
 * ```
 *
 * @Composable
 * fun ExampleComposable(
 *     container: MyContainerHost
 * ) {
 * // sideEffect will be always updated to the latest to subscribe to changes in Compose
 *       container.collectSideEffect { sideEffect: MyContainerSideEffect ->
 *            when(sideEffect){
 *                is Showing -> { } // handle it
 *            }
 *        }
 * }
 *
 * ```
 *
 * @param lifecycleState Lifecycle limit to stop collecting if needed, for example, when app goes to background
 * @param sideEffect The function that will be launched with the each new side effect from SideEffect Flow.
 */
@Composable
fun <STATE : Any, SIDE_EFFECT : Any> ContainerHost<STATE, SIDE_EFFECT>.collectSideEffect(
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
    sideEffect: suspend (SIDE_EFFECT) -> Unit
) {
    val sideEffectFlowState = container.sideEffectFlow
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keeps the latest lambda from recomposition without restarting collection.
    val sideEffectHandler by rememberUpdatedState(sideEffect)

    // Restarts only when the flow or the lifecycle owner changes, not when the handler does.
    LaunchedEffect(sideEffectFlowState, lifecycleOwner) {
        // Collection is cancelled when the lifecycle drops below lifecycleState and starts again
        // once it reaches it.
        lifecycleOwner.lifecycle.repeatOnLifecycle(lifecycleState) {
            // Each side effect is handled in turn; a long-suspending handler delays the next one.
            sideEffectFlowState.collect { sideEffectHandler(it) }
        }
    }
}
