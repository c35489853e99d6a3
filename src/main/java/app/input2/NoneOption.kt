/*
 * Optional opt-out choice a survey holds apart from its regular options list.
 */
package app.input2

import flow.Identified
import flow.Labeled
import flow.Memory
import flow.MemoryHolder

data class NoneOption(
    override val analyticsId: String,
    override val nextNodeRef: String?,
    override val memory: Memory?,
    val text: String,
) : Labeled, Identified, MemoryHolder
