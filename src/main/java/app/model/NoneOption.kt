package app.model

import flow.Memory

/**
 * An image survey's "none of these" answer (ImageSurveyInput.none), shown as its own button with
 * text, as the in-build app.input2.NoneOption. reserved is the older model's last field: callers
 * pass only null.
 */
class NoneOption(
    val analyticsId: String,
    val nextNodeRef: String?,
    val memory: Memory?,
    val text: String,
    @Suppress("UNUSED_PARAMETER") reserved: Nothing?,
)
