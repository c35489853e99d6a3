/*
 * Immutable record of one captured view event with optional structure.
 */
package app.contentcapture

import androidx.core.view.ViewStructureCompat

internal data class ContentCaptureEvent(
    val id: Int,
    val timestamp: Long,
    val type: EventType,
    val structureCompat: ViewStructureCompat?
)
