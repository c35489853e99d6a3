/*
 * Adds an intent overload that runs the transformer inside IdlingHelper.runIdling, passing the
 * idling flag through.
 */
package app.container

import app.idling.IdlingHelper
import app.mvi.Container
import kotlinx.coroutines.Job

fun <STATE, SIDE_EFFECT> Container<STATE, SIDE_EFFECT>.intent(
    idling: Boolean,
    transformer: suspend ContainerContext<STATE, SIDE_EFFECT>.() -> Unit
): Job = intent {
    IdlingHelper.runIdling(this, idling) {
        transformer(this)
    }
}
