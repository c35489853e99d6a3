/*
 * Holds a script's nodes keyed by reference, the reference to start from, and typed context keys
 * it requires.
 */
package flow

data class Script(
    val id: String,
    val analyticsName: String,
    val title: String,
    val startNodeRef: String,
    val nodes: Map<String, ScriptNode>,
    val requiredContext: List<ContextItem>
) {

    /**
     * Throws IllegalStateException naming both the missing reference and the script id when the
     * key is absent.
     */
    fun getNode(nodeRef: String): ScriptNode =
        nodes[nodeRef] ?: error("Node not found: $nodeRef (script = $id)")

    data class ContextItem(val key: String, val type: ContextType) {
        enum class ContextType { STRING, BOOLEAN, NUMBER }
    }

}
