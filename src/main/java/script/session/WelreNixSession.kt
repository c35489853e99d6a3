package script.session

import flow.WelreNix
import flow.MessageNode
import flow.Memory

/**
 * All fields are vals, so progress is recorded through copy(); currentNode may be null.
 */
data class WelreNixSession(
    val script: WelreNix,
    val currentNode: MessageNode?,
    val memory: Memory
) {
}
