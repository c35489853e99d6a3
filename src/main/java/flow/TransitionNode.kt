/*
 * A script node that carries only its id and a transition.
 */
package flow

import app.transitions.Transition

@ConsistentCopyVisibility
data class TransitionNode(
    val nodeId: String,
    val transition: Transition,
) : ScriptNode
