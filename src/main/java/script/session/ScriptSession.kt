/*
 * Holds a script, its nullable current node and its memory.
 */
package script.session

import flow.Script
import flow.MessageNode
import flow.Memory

data class ScriptSession(
    val script: Script,
    val currentNode: MessageNode?,
    val memory: Memory
) {
}
