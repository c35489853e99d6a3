/*
 * Launches a job on the container that runs the transformer inside withIdling, passing the idling
 * flag through.
 */
package container

import idling.withIdling
import kotlinx.coroutines.Job
import mvi.Container

fun <STATE, SIDE_EFFECT> Container<STATE, SIDE_EFFECT>.intent(
    idling: Boolean,
    transformer: suspend (ContainerContext<STATE, SIDE_EFFECT>) -> Unit
): Job = launch { context ->
    withIdling(context, idling) { idlingContext -> transformer(idlingContext) }
}
