package app.input.model

import flow.Memory

/**
 * A single button that a chat node offers (app.input.InputButton shows its text), as the in-build
 * app.input2.ButtonInput: its analytics id, the node it leads to, the memory it stores, its text and
 * the link it opens. reserved is the older model's last field: callers pass only null.
 */
class InputItem(
    val analyticsId: String,
    val nextNodeRef: String?,
    val memory: Memory?,
    val text: String,
    val actionUri: String?,
    @Suppress("UNUSED_PARAMETER") reserved: Nothing?,
)
