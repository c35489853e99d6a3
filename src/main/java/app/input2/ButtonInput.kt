/*
 * Tappable button node input with label text, optional action URI, next node and memory.
 */
package app.input2

import flow.Identified
import flow.Labeled
import flow.Memory
import flow.MemoryHolder

data class ButtonInput(
    override val analyticsId: String,
    override val nextNodeRef: String?,
    override val memory: Memory?,
    val text: String,
    val actionUri: String?,
) : NodeInput, Labeled, Identified, MemoryHolder
