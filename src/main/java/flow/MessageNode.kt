/*
 * A script node holding message content and an optional input, plus a next-node reference that may
 * be null.
 */
package flow

import app.input2.NodeInput
import app.message.Message2

@ConsistentCopyVisibility
data class MessageNode(
    val nodeId: String,
    override val nextNodeRef: String?,
    val content: List<Message2>,
    val input: NodeInput?,
) : ScriptNode, Identified
